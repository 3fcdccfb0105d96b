/*
 * Loads a key/value dictionary from XML on the classpath into one shared instance, built lazily by
 * getInstance. init parses a file with a Digester whose rules call back into this instance:
 * top-level entry elements become flat DictItems, category elements become DictCategory objects
 * holding their nested entries, and import elements queue more files. After the parse, each queued
 * file is loaded into its own temporary instance, recursively with its own imports, and merged in.
 * Items already present are kept and duplicates are logged, and nothing is reloaded after the
 * first load.
 */
package com.dianping.combiz.config;

import com.dianping.avatar.log.AvatarLogger;
import com.dianping.avatar.log.AvatarLoggerFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.digester.Digester;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

/**
 * 码表配置服务类
 */
public final class DictionaryConfig {

    private static AvatarLogger logger = AvatarLoggerFactory
            .getLogger(DictionaryConfig.class);

    /**
     * Root dictionary file read by getInstance; paths named in import elements go through the same
     * resource loader.
     */
    private static final String CODE_CONFIG_PATH = "classpath:/config/dict/dict.xml";

    /**
     * Digester patterns are element paths from the root dicts element, so dicts/category/entry
     * matches only entries nested in a category and dicts/entry only top-level ones.
     */
    private static final String DICTS_IMPORT = "dicts/import";

    private static final String DICTS_ENTRY = "dicts/entry";

    private static final String DICTS_CATEGORY = "dicts/category";

    private static final String DICTS_CATEGORY_ENTRY = "dicts/category/entry";

    private static final String KEY = "key";

    private static final String VALUE = "value";

    private static final String DESC = "desc";

    private Map<String, DictItem> dictItems = new HashMap<String, DictItem>();

    private Map<String, DictCategory> dictCategories = new HashMap<String, DictCategory>();

    /**
     * Filled by addImport while this instance's own file is parsed, and read by init only after
     * that parse ends.
     */
    private List<String> importFiles = new ArrayList<String>();

    private static DictionaryConfig instance;

    private static ResourceLoader resourceLoader = new DefaultResourceLoader();

    /**
     * Synchronized so concurrent first callers build one instance. init logs failures instead of
     * throwing, so the instance may be empty or partial and is never rebuilt.
     */
    public static synchronized DictionaryConfig getInstance() {
        if (instance == null) {
            instance = new DictionaryConfig();
            instance.init(CODE_CONFIG_PATH);
        }
        return instance;
    }

    private DictionaryConfig() {
    }

    private void init(String file) {
        try {
            Resource resource = resourceLoader.getResource(file);
            try (InputStream in = resource.getInputStream()) {
                Digester digester = createDigester();
                // The pushed instance is the stack root, so the rules on top-level elements invoke
                // addItem, addItemCategory and addImport on it.
                digester.push(this);
                digester.parse(in);
            }
            // Runs after the parse so every import element has been collected. A failing import is
            // caught inside its own init, which leaves that temporary instance partly or wholly
            // empty, and the loop goes on.
            for (String importFile : importFiles) {
                DictionaryConfig config = new DictionaryConfig();
                config.init(importFile);
                Set<Map.Entry<String, DictCategory>> categoryEntrys = config.dictCategories.entrySet();
                for (Map.Entry<String, DictCategory> entry : categoryEntrys) {
                    String categoryId = entry.getKey();
                    DictCategory importCategory = entry.getValue();
                    DictCategory dictCategory = dictCategories.get(categoryId);
                    // A category absent here is adopted as is, without copying its items.
                    if (dictCategory == null) {
                        this.dictCategories.put(categoryId, importCategory);
                        continue;
                    }
                    for (DictItem item : importCategory.getAllItems()) {
                        // Existing keys win, so this file overrides its imports and earlier
                        // imports override later ones: if both define key a in category Settings,
                        // this file's item stays and a warning is logged.
                        if (dictCategory.contains(item.key)) {
                            logger.warn("Duplicated Item[category=" + categoryId
                                    + ", key=" + item.key + "] found while loading "
                                    + importFile + ".");
                            continue;
                        }

                        dictCategory.addItem(item);
                    }
                }
                Set<Map.Entry<String, DictItem>> codeEntrys = config.dictItems.entrySet();
                for (Map.Entry<String, DictItem> entry : codeEntrys) {
                    String key = entry.getKey();
                    if (this.dictItems.containsKey(key)) {
                        logger.warn("Duplicated dict item[key=" + key
                                + "] found while loading " + importFile + ".");
                        continue;
                    }
                    this.dictItems.put(key, entry.getValue());
                }
            }
        } catch (Exception e) {
            // Reached when this file cannot be opened or parsed; its imports are then skipped, and
            // whatever was loaded before the failure stays.
            logger.error("Failed to initialize code config with file["
                    + file + "].", e);
        }
    }

    /**
     * Called when a category element ends, after its entries are added. A later category with the
     * same id in the same file replaces the earlier one whole, with no warning, unlike the import
     * merge.
     */
    public void addItemCategory(DictCategory category) {
        this.dictCategories.put(category.getId(), category);
    }

    /**
     * Within one file, a later entry with the same key silently replaces the earlier one.
     */
    public void addItem(DictItem code) {
        this.dictItems.put(code.key, code);
    }

    /**
     * An unknown category throws IllegalArgumentException; an unknown key in a known category
     * returns null.
     */
    public String getItemValue(String category, String key) {
        DictCategory codeCategory = getDictCategory(category);
        if (codeCategory == null) {
            throw new IllegalArgumentException("No CodeCategory for ["
                    + category + "].");
        }
        return codeCategory.getItemValue(key);
    }

    public DictCategory getDictCategory(String category) {
        return this.dictCategories.get(category);
    }

    public String getItemValue(String key) {
        DictItem code = this.dictItems.get(key);
        return code != null ? code.value : null;
    }

    public void addImport(String file) {
        this.importFiles.add(file);
    }

    private Digester createDigester() {
        Digester digester = new Digester();
        digester.addCallMethod(DICTS_IMPORT, "addImport", 1,
                new Class[]{String.class});
        digester.addCallParam(DICTS_IMPORT, 0, "file");

        // code
        digester.addObjectCreate(DICTS_ENTRY, DictItem.class);

        // Copies the key, value and desc attributes onto the new DictItem through its setters.
        digester.addSetProperties(DICTS_ENTRY, KEY, KEY);
        digester.addSetProperties(DICTS_ENTRY, VALUE, VALUE);
        digester.addSetProperties(DICTS_ENTRY, DESC, DESC);

        // When the entry element ends, the DictItem on top of the stack is passed to the object
        // beneath it, the root instance, via addItem(DictItem).
        digester.addSetNext(DICTS_ENTRY, "addItem");

        // category
        digester.addObjectCreate(DICTS_CATEGORY, DictCategory.class);
        digester.addSetProperties(DICTS_CATEGORY, "id", "id");
        digester.addSetProperties(DICTS_CATEGORY, "desc", "desc");

        // Category entries are not pushed as objects: their three attributes go straight to
        // addItem(String, String, String) on the DictCategory being built.
        digester.addCallMethod(DICTS_CATEGORY_ENTRY, "addItem", 3,
                new Class[]{String.class, String.class, String.class});
        digester.addCallParam(DICTS_CATEGORY_ENTRY, 0, KEY);
        digester.addCallParam(DICTS_CATEGORY_ENTRY, 1, VALUE);
        digester.addCallParam(DICTS_CATEGORY_ENTRY, 2, DESC);

        digester.addSetNext(DICTS_CATEGORY, "addItemCategory");
        return digester;
    }

    public static class DictCategory {

        private String id;

        private String desc;

        /**
         * LinkedHashMap keeps first-insertion order; replacing an existing key keeps its original
         * position.
         */
        private Map<String, DictItem> items = new LinkedHashMap<String, DictItem>();

        public Collection<DictItem> getAllItems() {
            // Read-only view backed by the map, so it reflects items added later; callers cannot
            // add or remove through it.
            return Collections.unmodifiableCollection(this.items.values());
        }

        public List<String> getAllKeys() {
            Collection<DictItem> itemList = getAllItems();
            List<String> keys = new ArrayList<String>();
            for (DictItem item : itemList) {
                keys.add(item.key);
            }
            return keys;
        }

        public List<String> getAllValues() {
            Collection<DictItem> itemList = getAllItems();
            List<String> values = new ArrayList<String>();
            for (DictItem item : itemList) {
                values.add(item.value);
            }
            return values;
        }

        public DictItem getItem(String itemKey) {
            return this.items.get(itemKey);
        }

        public String getItemValue(String itemKey) {
            DictItem item = getItem(itemKey);
            return item != null ? item.value : null;
        }

        public String getItemDesc(String itemKey) {
            DictItem item = getItem(itemKey);
            return item != null ? item.desc : null;
        }

        /**
         * Linear scan in insertion order comparing values case-insensitively; the first match
         * wins, e.g. yes matches an item stored as YES. A null argument matches nothing and
         * returns null.
         */
        public String getItemDescByValue(String value) {
            String desc = null;
            Set<String> keys = this.items.keySet();
            for (String key : keys) {
                DictItem code = items.get(key);
                if (code.value.equalsIgnoreCase(value)) {
                    desc = code.desc;
                    break;
                }
            }
            return desc;
        }

        public String getItemKeyByValue(String value) {
            String myKey = null;
            Set<String> keys = this.items.keySet();
            for (String key : keys) {
                DictItem code = items.get(key);
                if (code.value.equalsIgnoreCase(value)) {
                    myKey = code.key;
                    break;
                }
            }
            return myKey;
        }

        public void addItem(String key, String value, String desc) {
            DictItem item = new DictItem(key, value, desc);
            addItem(item);
        }

        public void addItem(DictItem item) {
            this.items.put(item.key, item);
        }

        public boolean contains(String key) {
            return this.items.containsKey(key);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }

    /**
     * Plain bean for one entry, created through its no-arg constructor by the ObjectCreate rule;
     * the enclosing classes read its private fields directly, which Java allows for nested
     * classes.
     */
    public static class DictItem {

        private String key;

        private String value;

        private String desc;

        public DictItem() {
        }

        public DictItem(String key, String value, String desc) {
            this.key = key;
            this.value = value;
            this.desc = desc;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }

}
