// Stand-in for the host SDK's obfuscated map helper (not rebuilt here).
package com.kwad.components.ad.splashscreen.monitor;

import java.util.HashMap;

public class d {
    public static HashMap<String, String> m(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
