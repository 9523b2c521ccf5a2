package unnamed;

import java.util.TreeMap;

/*
 * Stand-in for profileinstaller's DexProfileData: a apk name, b dex name, c checksum, d type id
 * count, e class set size, f hot method region size, g method id count, h classes, i methods.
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
