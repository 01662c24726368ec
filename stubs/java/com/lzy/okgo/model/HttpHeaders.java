// Stand-in for OkGo's HttpHeaders (not served by Maven Central here): an ordered name -> value map.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
