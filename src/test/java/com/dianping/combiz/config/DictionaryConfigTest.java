package com.dianping.combiz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dianping.combiz.config.DictionaryConfig.DictCategory;
import com.dianping.combiz.util.DictConfigUtil;

import java.io.StringWriter;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads src/test/resources/config/dict/dict.xml, which imports dict-import.xml and a missing file.
 */
public class DictionaryConfigTest {

    private static final StringWriter LOG = new StringWriter();

    private static DictionaryConfig config;

    @BeforeClass
    public static void load() {
        Logger.getLogger(DictionaryConfig.class).addAppender(new WriterAppender(new SimpleLayout(), LOG));
        config = DictionaryConfig.getInstance();
    }

    @Test
    public void importAddsNewKeysButEntriesAlreadyPresentWin() {
        assertEquals("Main site", config.getItemValue("site.name"));
        assertEquals("Imported owner", config.getItemValue("site.owner"));
        assertEquals("20", config.getItemValue(DictionaryCategories.Settings, "pageSize"));
        assertEquals(Arrays.asList("pageSize", "welcome", "status", "timeout"),
                config.getDictCategory(DictionaryCategories.Settings).getAllKeys());
        assertEquals("Not found", config.getItemValue(DictionaryCategories.Exception_Message, "notFound"));
    }

    @Test
    public void failedImportIsLoggedUnderItsOwnFile() {
        assertTrue(LOG.toString(), LOG.toString().contains("file[classpath:/config/dict/missing.xml]"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownCategoryThrows() {
        config.getItemValue("Nothing", "pageSize");
    }

    @Test
    public void categoryAnswersByValueIgnoringCase() {
        DictCategory settings = config.getDictCategory(DictionaryCategories.Settings);
        assertEquals(Arrays.asList("20", "Hello {0}, {1} new", "Open", "30"), settings.getAllValues());
        assertEquals("status", settings.getItemKeyByValue("OPEN"));
        assertEquals("Opened", settings.getItemDescByValue("open"));
        assertNull(settings.getItemKeyByValue("Closed"));
        assertEquals("Timeout", settings.getItemDesc("timeout"));
    }

    @Test
    public void dictConfigUtilReadsIntsAndFormatsAndGivesNullForUnknownCategory() {
        assertEquals(30, DictConfigUtil.getIntValue(DictionaryCategories.Settings, "timeout"));
        assertEquals("Hello Ann, 3 new",
                DictConfigUtil.formatStringValue(DictionaryCategories.Settings, "welcome", "Ann", 3));
        assertEquals("Main site", DictConfigUtil.getStringValue("site.name"));
        assertNull(DictConfigUtil.getStringValue("Nothing", "pageSize"));
        assertNull(DictConfigUtil.getDictCategory("Nothing"));
    }
}
