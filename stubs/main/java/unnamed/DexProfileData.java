package unnamed;

import java.util.TreeMap;

/*
 * Stand-in for profileinstaller's DexProfileData: its apk name, dex name, checksum, type id
 * count, class set size, hot method region size, method id count, classes and methods.
 */
public final class DexProfileData {
    public final String apkName;
    public final String dexName;
    public final long dexChecksum;
    public long typeIdCount;
    public int classSetSize;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classes;
    public final TreeMap methods;

    public DexProfileData(String apkName, String dexName, long checksum, int classSetSize, int hotMethodRegionSize, int numMethodIds, int[] classes, TreeMap methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = checksum;
        this.classSetSize = classSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classes = classes;
        this.methods = methods;
    }
}
