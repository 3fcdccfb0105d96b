import com.dianping.combiz.config.DictionaryCategories;
import com.dianping.combiz.config.DictionaryConfig;
import com.dianping.combiz.spring.util.PropertiesLoaderSupportUtils;
import com.dianping.combiz.util.CodeConstants;
import com.dianping.combiz.util.CodeValue;
import com.dianping.combiz.util.DictConfigUtil;
import com.dianping.combiz.util.IPUtilsProxy;

/**
 * Uses the library as a caller does. The caller's files on the classpath are the ones beside it:
 * config/dict/dict.xml, config/applicationContext.properties and log4j.properties.
 */
public class Example {

    /**
     * A code enum of the caller's own, matched on value() by CodeConstants.get.
     */
    enum OrderState implements CodeValue {
        Placed(10), Paid(20);

        private final int value;

        OrderState(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public static void main(String[] args) {
        DictionaryConfig dict = DictionaryConfig.getInstance();
        System.out.println("site.name: " + dict.getItemValue("site.name"));
        System.out.println("Settings pageSize as int: "
                + DictConfigUtil.getIntValue(DictionaryCategories.Settings, "pageSize"));
        System.out.println("Settings welcome: "
                + DictConfigUtil.formatStringValue(DictionaryCategories.Settings, "welcome", "Ann", 3));
        System.out.println("Key of \"ACCOUNT LOCKED\": " + dict.getDictCategory(
                DictionaryCategories.Exception_Message).getItemKeyByValue("ACCOUNT LOCKED"));
        System.out.println("shop.pageSize (file): " + PropertiesLoaderSupportUtils.getProperty("shop.pageSize"));
        System.out.println("shop.city (Lion, -D): " + PropertiesLoaderSupportUtils.getProperty("shop.city", "none"));
        System.out.println("OrderState 20: " + CodeConstants.get(OrderState.class, 20));
        System.out.println("RecordVersion 1: " + CodeConstants.get(CodeConstants.RecordVersion.class, 1));
        System.out.println("Channel 150: " + CodeConstants.transIntegerToEnum(150));
        System.out.println("IP address: " + IPUtilsProxy.getInstance().getFirstNoLoopbackIP4Address());
    }
}
