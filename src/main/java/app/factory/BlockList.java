/*
 * Filters keys against a mutable set of blocked names. A key is allowed unless it is in the set,
 * and two lists are equal when their sets match.
 */
package app.factory;

import java.util.HashSet;

public final class BlockList {

    /**
     * This class never copies these into blockedKeys, so a newly built list allows every key.
     */
    public static String[] defaultKeys = {"city","country","dma","ip_address","lat_lng","region"};
    public HashSet blockedKeys = new HashSet();

    public final boolean isAllowed(String key) {

        return !blockedKeys.contains(key);
    }

    @Override
    public final boolean equals(Object aObject) {

        if (this == aObject) {
            return true;
        }
        if (aObject == null) {
            return false;
        }
        if (BlockList.class != aObject.getClass()) {
            return false;
        }

        final BlockList other = (BlockList) aObject;
        return other.blockedKeys.equals(blockedKeys);
    }
}
