/*
 * Declares two string constants; implementing classes inherit them unqualified.
 */
package com.dianping.combiz.config;

public interface DictionaryCategories {

    String Exception_Message = "Exception.Message";

    String Settings = "Settings";
}
