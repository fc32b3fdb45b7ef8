/*
 * Contract for turning a JSON string into a list of a given class.
 */
package com.evritor.community.download.volley;

import java.util.List;

public interface IParseList {
        public <T> List<T> parseList(String jsonString, Class<T> cls);
}
