package com.dianping.combiz.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dianping.combiz.util.CodeConstants.ChannelType;
import com.dianping.combiz.util.CodeConstants.RecordVersion;
import com.dianping.combiz.util.CodeConstants.ShopType;

import org.junit.Test;

public class CodeConstantsTest {

    private enum Priority implements CodeValue {
        Low(10), High(20);

        private final int value;

        Priority(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    @Test
    public void getMatchesCodeValueOnValue() {
        assertSame(Priority.High, CodeConstants.get(Priority.class, 20));
        assertNull(CodeConstants.get(Priority.class, 1));
    }

    @Test
    public void getMatchesOtherEnumsOnOrdinal() {
        assertSame(ShopType.Baby, CodeConstants.get(ShopType.class, 10));
        assertSame(RecordVersion.Java, CodeConstants.get(RecordVersion.class, 1));
        assertNull(CodeConstants.get(RecordVersion.class, 2));
    }

    @Test
    public void transIntegerToEnumFallsBackToDefault() {
        assertSame(ChannelType.Group, CodeConstants.transIntegerToEnum(150));
        assertSame(ChannelType.Default, CodeConstants.transIntegerToEnum(7));
    }
}
