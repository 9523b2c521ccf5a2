package unnamed;

import java.util.TreeMap;

/*
 * Stand-in for profileinstaller's DexProfileData: a apk name, b dex name, c checksum, d type id
 * count, e class set size, f hot method region size, g method id count, h classes, i methods.
 */
public final class DexProfileData {
    public final String a;
    public final String b;
    public final long c;
    public long d;
    public int e;
    public final int f;
    public final int g;
    public int[] h;
    public final TreeMap i;

    public DexProfileData(String apkName, String dexName, long checksum, int classSetSize, int hotMethodRegionSize, int numMethodIds, int[] classes, TreeMap methods) {
        this.a = apkName;
        this.b = dexName;
        this.c = checksum;
        this.e = classSetSize;
        this.f = hotMethodRegionSize;
        this.g = numMethodIds;
        this.h = classes;
        this.i = methods;
    }
}
