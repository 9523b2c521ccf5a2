package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Triple;

public final class PptSlideParser {
    public int counter;

    public final CompoundFileReader directory;

    public final ProgressListener owner;

    public final byte[] documentStream;

    public final LazyValue pictureStream$delegate;

    public final Charset textCharset;

    public final HashMap offsetsById;

    public float pageWidth;

    public float pageHeight;

    public final ArrayList fontNames;

    public final ArrayList pictureLocations;

    public final HashMap shapeIdIndex;

    public PptSlideParser(final CompoundFileReader directory, final ProgressListener owner) throws BiffException {
        this.directory = directory;
        this.owner = owner;
        byte[] bytes = directory.openStream("PowerPoint Document");
        if (bytes == null) {
            throw new BiffException("No presentation stream");
        }
        this.documentStream = bytes;
        PictureStreamSupplier supplier = new PictureStreamSupplier(this, (byte) 25);
        this.pictureStream$delegate = new LazyValue(supplier);
        Object obj;
        try {
            obj = Charset.forName("windows-1252");
        } catch (Throwable th) {
            obj = new ErrorHolder(th);
        }
        if (obj instanceof ErrorHolder) {
            obj = DefaultEncodings.fallback;
        }
        this.textCharset = (Charset) obj;
        this.offsetsById = new HashMap();
        this.pageWidth = 720.0f;
        this.pageHeight = 540.0f;
        this.fontNames = new ArrayList();
        this.pictureLocations = new ArrayList();
        this.shapeIdIndex = new HashMap();
    }

    public static final StyleOverrides getStyleAt(int i, ArrayList arrayList) {
        Iterator iterator = arrayList.iterator();
        iterator.getClass();
        int i2 = 0;
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            pair.getClass();
            int runLength = ((Number) pair.first).intValue();
            StyleOverrides style = (StyleOverrides) pair.second;
            i2 += runLength;
            if (i < i2) {
                return style;
            }
        }
        Pair pair2 = (Pair) CollectionUtils.lastOrNull(arrayList);
        if (pair2 != null) {
            StyleOverrides lastStyle = (StyleOverrides) pair2.second;
            if (lastStyle != null) {
                return lastStyle;
            }
        }
        return new StyleOverrides();
    }

    public static final float toLineSpacing(Integer num, float f) {
        return num == null ? 0.0f : num > 0 ? (num / 100.0f) * f * 1.2f : (-num) / 8.0f;
    }

    public static RecordHeader findRecord(byte[] bArr, RecordHeader recordHeader, int i) {
        Iterator iterator = listRecords(bArr, recordHeader).iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((RecordHeader) next).type == i) {
                return (RecordHeader) next;
            }
        }
        return null;
    }

    public static ArrayList listRecords(byte[] bArr, RecordHeader recordHeader) {
        ArrayList arrayList = new ArrayList();
        int i = recordHeader.offset;
        while (i + 8 <= recordHeader.end()) {
            RecordHeader record = readRecordHeader(bArr, i);
            if (record == null) {
                break;
            }
            arrayList.add(record);
            i = record.end();
        }
        return arrayList;
    }

    public static int readColor(byte[] bArr, int i) {
        int flagIndex = i + 3;
        bArr.getClass();
        int flag = flagIndex >= 0 && flagIndex < bArr.length ? bArr[flagIndex] & 0xff : 0;
        if (flag == 254) {
            // explicit RGB value
            int red = i >= 0 && i < bArr.length ? bArr[i] & 0xff : 0;
            int greenIndex = i + 1;
            int green = greenIndex >= 0 && greenIndex < bArr.length ? bArr[greenIndex] & 0xff : 0;
            int blueIndex = i + 2;
            int blue = blueIndex >= 0 && blueIndex < bArr.length ? bArr[blueIndex] & 0xff : 0;
            return 0xff000000 | red << 16 | green << 8 | blue;
        }
        // scheme color index, resolved later by resolveColor
        return (flag & 7) | 0x7E000000;
    }

    public static Pair readCharacterStyle(byte[] bArr, int i) {
        int mask = ByteArrayIO.int32(bArr, i);
        int pos = i + 4;
        StyleOverrides style = new StyleOverrides();
        if ((mask & 65535) != 0) {
            int uint16 = ByteArrayIO.uint16(bArr, pos);
            pos = i + 6;
            if ((mask & 1) != 0) {
                style.bold = (uint16 & 1) != 0;
            }
            if ((mask & 2) != 0) {
                style.italic = (uint16 & 2) != 0;
            }
            if ((mask & 4) != 0) {
                style.underline = (uint16 & 4) != 0;
            }
        }
        if ((mask & 65536) != 0) {
            style.marginLeft = ByteArrayIO.uint16(bArr, pos);
            pos += 2;
        }
        if ((2097152 & mask) != 0) {
            pos += 2;
        }
        if ((mask & 4194304) != 0) {
            pos += 2;
        }
        if ((mask & 8388608) != 0) {
            pos += 2;
        }
        if ((131072 & mask) != 0) {
            style.marginTop = ByteArrayIO.uint16(bArr, pos);
            pos += 2;
        }
        if ((262144 & mask) != 0) {
            style.marginRight = readColor(bArr, pos);
            pos += 4;
        }
        if ((mask & 524288) != 0) {
            style.marginBottom = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 1048576) != 0) {
            pos += 4;
        }
        if ((16777216 & mask) != 0) {
            pos += 2;
        }
        if ((mask & 33554432) != 0) {
            pos += 2;
        }
        if ((67108864 & mask) != 0) {
            pos += 4;
        }
        return new Pair(style, Integer.valueOf(pos));
    }

    public static Pair readParagraphStyle(byte[] bArr, int i) {
        int mask = ByteArrayIO.int32(bArr, i);
        int pos = i + 4;
        PptParagraphStyle style = new PptParagraphStyle();

        if ((mask & 15) != 0) {
            int uint16 = ByteArrayIO.uint16(bArr, pos);
            pos = i + 6;
            if ((mask & 1) != 0) {
                style.hasBullet = (uint16 & 1) != 0;
            }
        }
        if ((mask & 128) != 0) {
            style.bulletChar = Character.valueOf((char) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 16) != 0) {
            style.bulletFontIndex = Integer.valueOf(ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 64) != 0) {
            style.bulletSizePercent = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 32) != 0) {
            style.bulletColor = Integer.valueOf(readColor(bArr, pos));
            pos += 4;
        }
        if ((mask & 2048) != 0) {
            style.alignment = Integer.valueOf(ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 4096) != 0) {
            style.lineSpacing = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((8192 & mask) != 0) {
            style.spaceBefore = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 16384) != 0) {
            style.spaceAfter = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 256) != 0) {
            style.leftMargin = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((mask & 1024) != 0) {
            style.firstLineIndent = Integer.valueOf((short) ByteArrayIO.uint16(bArr, pos));
            pos += 2;
        }
        if ((32768 & mask) != 0) {
            pos += 2;
        }
        if ((1048576 & mask) != 0) {
            pos += (ByteArrayIO.uint16(bArr, pos) * 4) + 2;
        }
        if ((65536 & mask) != 0) {
            pos += 2;
        }
        if ((917504 & mask) != 0) {
            pos += 2;
        }
        if ((2097152 & mask) != 0) {
            pos += 2;
        }
        return new Pair(style, Integer.valueOf(pos));
    }

    public static RecordHeader readRecordHeader(byte[] bArr, int i) {
        if (i < 0) {
            return null;
        }
        int i2 = i + 8;
        if (i2 > bArr.length) {
            return null;
        }
        int uint16 = ByteArrayIO.uint16(bArr, i);
        int i3 = ByteArrayIO.int32(bArr, i + 4);
        if (i3 < 0 || i2 + i3 > bArr.length) return null;
        return new RecordHeader(uint16 >>> 4, ByteArrayIO.uint16(bArr, i + 2), i2, i3);
    }

    public static Integer resolveColor(Integer num, SlideContext slide) {
        if (num == null) {
            return null;
        }
        if ((num >>> 24) == 126) {
            int[] iArr = (int[]) ((ColorScheme) slide.scheme).values;
            num = ArrayUtils.getOrNull(num & 7, iArr);
        }
        return num;
    }

    public final float[] getAnchorBounds(RecordHeader recordHeader, GroupTransform transform) {
        byte[] bArr = this.documentStream;
        RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader, 61455);
        if (recordHeaderFindRecord != null) {
            int i = recordHeaderFindRecord.offset;
            int left = ByteArrayIO.int32(bArr, i);
            int top = ByteArrayIO.int32(bArr, i + 4);
            int right = ByteArrayIO.int32(bArr, i + 8);
            int bottom = ByteArrayIO.int32(bArr, i + 12);
            float f = transform.offsetX;
            float f2 = transform.scaleX;
            float f3 = transform.offsetY;
            float f4 = transform.scaleY;
            return new float[]{(left * f2) + f, (top * f4) + f3, (right - left) * f2, (bottom - top) * f4};
        }
        RecordHeader recordHeaderFindRecord2 = findRecord(bArr, recordHeader, 61456);
        if (recordHeaderFindRecord2 == null) {
            return null;
        }
        int i3 = recordHeaderFindRecord2.offset;
        List quadruple = recordHeaderFindRecord2.length >= 16
            ?
            ListUtils.listOf(new Integer[]{
                Integer.valueOf(ByteArrayIO.int32(bArr, i3)),
                Integer.valueOf(ByteArrayIO.int32(bArr, i3 + 4)),
                Integer.valueOf(ByteArrayIO.int32(bArr, i3 + 8)),
                Integer.valueOf(ByteArrayIO.int32(bArr, i3 + 12))
            })
            : ListUtils.listOf(new Integer[]{
                Integer.valueOf(ByteArrayIO.int16(bArr, i3)),
                Integer.valueOf((short) ByteArrayIO.uint16(bArr, i3 + 2)),
                Integer.valueOf((short) ByteArrayIO.uint16(bArr, i3 + 4)),
                Integer.valueOf((short) ByteArrayIO.uint16(bArr, i3 + 6))
            });

        int iIntValue = ((Number) quadruple.get(0)).intValue();
        int iIntValue2 = ((Number) quadruple.get(1)).intValue();
        int iIntValue3 = ((Number) quadruple.get(2)).intValue();
        int iIntValue4 = ((Number) quadruple.get(3)).intValue();

        return new float[]{
            iIntValue2 / 8.0f,
            iIntValue / 8.0f,
            (iIntValue3 - iIntValue2) / 8.0f,
            (iIntValue4 - iIntValue) / 8.0f
        };
    }

    public final RecordHeader findShapeContainer(RecordHeader recordHeader) {
        byte[] bArr = this.documentStream;
        RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader, 1036);
        if (recordHeaderFindRecord == null) {
            return null;
        }
        return findRecord(bArr, recordHeaderFindRecord, 61442);
    }

    public final ArrayList readCustomPath(OfficeArtProperties shapeProperties) {
        HashMap hashMap = (HashMap) shapeProperties.complexRanges;
        HashMap hashMap2 = (HashMap) shapeProperties.properties;
        Pair pair = (Pair) hashMap.get(325);

        if (pair == null) {
            return null;
        }

        int iIntValue = ((Number) pair.first).intValue();
        int iIntValue2 = ((Number) pair.second).intValue();
        if (iIntValue2 < 6) {
            return null;
        }

        byte[] bArr = this.documentStream;
        bArr.getClass();
        // vertex count and vertex entry size, little-endian 16-bit
        int uint16 = iIntValue + 1 < bArr.length && iIntValue >= 0
            ? (bArr[iIntValue] & 0xff) | (bArr[iIntValue + 1] & 0xff) << 8 : 0;
        int uint162 = iIntValue + 5 < bArr.length && iIntValue + 4 >= 0
            ? (bArr[iIntValue + 4] & 0xff) | (bArr[iIntValue + 5] & 0xff) << 8 : 0;
        if (uint162 == 65520) {
            uint162 = 4;
        }
        if (uint162 != 4 && uint162 != 8) {
            return null;
        }
        Integer num = (Integer) hashMap2.get(320);
        float fIntValue = num != null ? num.intValue() : 0;
        Integer num2 = (Integer) hashMap2.get(321);
        float fIntValue2 = num2 != null ? num2.intValue() : 0;
        Integer num3 = (Integer) hashMap2.get(322);
        float fIntValue3 = num3 != null ? num3.intValue() : 21600;
        Integer num4 = (Integer) hashMap2.get(323);
        float fIntValue4 = num4 != null ? num4.intValue() : 21600;

        float f3 = fIntValue3 - fIntValue;
        Float f4 = f3 != 0.0f ? f3 : null;
        if (f4 == null) {
            return null;
        }

        float validDivisor2 = f4;
        float f5 = fIntValue4 - fIntValue2;
        Float f6 = f5 != 0.0f ? f5 : null;
        if (f6 == null) {
            return null;
        }

        float validDivisor3 = f6;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < uint16; i++) {
            int i2 = iIntValue + 6 + (i * uint162);
            if (i2 + uint162 > iIntValue + iIntValue2) {
                break;
            }

            int uint163 = uint162 == 4 ? (short) ByteArrayIO.uint16(bArr, i2) : ByteArrayIO.int32(bArr, i2);
            int uint164 = uint162 == 4 ? (short) ByteArrayIO.uint16(bArr, i2 + 2) : ByteArrayIO.int32(bArr, i2 + 4);

            float f7 = uint163;
            float f8 = uint164;
            Float x = (f7 - fIntValue) / validDivisor2;
            Float y = (f8 - fIntValue2) / validDivisor3;
            arrayList.add(new Pair(x, y));
        }

        if (arrayList.size() < 2) {
            return null;
        }

        PathBuilder pathBuilder = new PathBuilder();
        Pair pair2 = (Pair) hashMap.get(326);
        ArrayList arrayList2 = pathBuilder.points;

        if (pair2 == null) {
            // no segment info: connect all vertices in order
            Pair pair8 = (Pair) arrayList.get(0);
            float f19 = ((Number) pair8.first).floatValue();
            float f20 = ((Number) pair8.second).floatValue();
            pathBuilder.setClosed(false);
            pathBuilder.moveTo(f19, f20);
            int size = arrayList.size();
            for (int i9 = 1; i9 < size; i9++) {
                float fFloatValue = ((Number) ((Pair) arrayList.get(i9)).first).floatValue();
                float fFloatValue2 = ((Number) ((Pair) arrayList.get(i9)).second).floatValue();
                pathBuilder.lineTo(fFloatValue, fFloatValue2);
            }
            pathBuilder.setClosed(true);
            pathBuilder.setClosed(false);
            return arrayList2;
        }

        int iIntValue3 = ((Number) pair2.first).intValue();
        int segmentsLength = ((Number) pair2.second).intValue();
        int uint165 = iIntValue3 + 1 < bArr.length && iIntValue3 >= 0
            ? (bArr[iIntValue3] & 0xff) | (bArr[iIntValue3 + 1] & 0xff) << 8 : 0;

        int i2 = 0;
        for (int i3 = 0; i3 < uint165; i3++) {
            int i4 = iIntValue3 + 6 + (i3 * 2);
            if (i4 + 2 > iIntValue3 + segmentsLength) {
                break;
            }

            int uint167 = i4 + 1 < bArr.length && i4 >= 0
                ? (bArr[i4] & 0xff) | (bArr[i4 + 1] & 0xff) << 8 : 0;
            // upper 3 bits: segment kind, lower 13 bits: repeat count
            int i5 = uint167 >>> 13;
            int segmentCount = uint167 & 8191;
            int minCount = i5 <= 1 ? 1 : 0;
            if (segmentCount < minCount) {
                segmentCount = minCount;
            }
            if (i5 != 0) {
                if (i5 != 1) {
                    if (i5 != 2) {
                        if (i5 != 3) {
                            if (i5 == 5) {
                                i2 += uint167 & 255;
                            }
                        } else {
                            pathBuilder.setClosed(true);
                        }
                    } else {
                        Pair pair3 = (Pair) CollectionUtils.getOrNull(i2, arrayList);
                        i2++;

                        if (pair3 != null) {
                            float f9 = ((Number) pair3.first).floatValue();
                            float f10 = ((Number) pair3.second).floatValue();
                            pathBuilder.setClosed(false);
                            pathBuilder.moveTo(f9, f10);
                        }
                    }
                } else {
                    int i6 = i2;
                    int i7 = 0;
                    while (i7 < segmentCount) {
                        Pair pair4 = (Pair) CollectionUtils.getOrNull(i6, arrayList);
                        Pair pair5 = (Pair) CollectionUtils.getOrNull(i6 + 1, arrayList);
                        Pair pair6 = (Pair) CollectionUtils.getOrNull(i6 + 2, arrayList);
                        i6 += 3;
                        if (pair4 != null && pair5 != null && pair6 != null) {
                            float f11 = ((Number) pair4.first).floatValue();
                            float f12 = ((Number) pair4.second).floatValue();
                            float f13 = ((Number) pair5.first).floatValue();
                            float f14 = ((Number) pair5.second).floatValue();
                            float f15 = ((Number) pair6.first).floatValue();
                            float f16 = ((Number) pair6.second).floatValue();
                            pathBuilder.cubicTo(f11, f12, f13, f14, f15, f16);
                        }
                        i7++;
                    }
                    i2 = i6;
                }
            } else {
                int i8 = 0;
                while (i8 < segmentCount) {
                    Pair pair7 = (Pair) CollectionUtils.getOrNull(i2, arrayList);
                    i2++;
                    if (pair7 != null) {
                        float f17 = ((Number) pair7.first).floatValue();
                        float f18 = ((Number) pair7.second).floatValue();
                        pathBuilder.lineTo(f17, f18);
                    }
                    i8++;
                }
            }
        }
        pathBuilder.setClosed(false);

        if (!arrayList2.isEmpty()) {
            return arrayList2;
        }
        return null;
    }

    public final RecordHeader resolveSlideRecord(RecordHeader recordHeader, int i) {
        if (recordHeader.type == 1016) {
            return recordHeader;
        }
        if (i <= 3) {
            byte[] bArr = this.documentStream;
            RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader, 1007);
            if (recordHeaderFindRecord != null) {
                int i2 = recordHeaderFindRecord.offset + 12;
                bArr.getClass();
                int masterId;
                if (i2 + 3 < bArr.length && i2 >= 0) {
                    masterId = (bArr[i2] & 0xff) | (bArr[i2 + 1] & 0xff) << 8
                        | (bArr[i2 + 2] & 0xff) << 16 | (bArr[i2 + 3] & 0xff) << 24;
                } else {
                    masterId = -1;
                }
                Integer num = (Integer) this.shapeIdIndex.get(masterId);
                if (num != null) {
                    RecordHeader recordHeaderFindRecordById = findRecordById(num.intValue());
                    if (recordHeaderFindRecordById != null) {
                        return resolveSlideRecord(recordHeaderFindRecordById, i + 1);
                    }
                }
            }
        }
        return null;
    }

    public final RecordHeader findRecordById(int i) {
        Integer num = (Integer) this.offsetsById.get(i);
        if (num != null) {
            return readRecordHeader(this.documentStream, num.intValue());
        }
        return null;
    }

    public final OfficeArtProperties readShapeProperties(RecordHeader recordHeader) {
        OfficeArtProperties shapeProperties = new OfficeArtProperties((byte) 24);
        byte[] bArr = this.documentStream;
        Iterator iterator = listRecords(bArr, recordHeader).iterator();
        while (iterator.hasNext()) {
            RecordHeader next = (RecordHeader) iterator.next();
            int i = next.type;
            if (i == 61451 || i == 61730) {
                int i2 = next.offset;
                int i3 = next.instance;
                int i4 = i2 + (i3 * 6);
                for (int i5 = 0; i5 < i3; i5++) {
                    int i6 = i2 + (i5 * 6);
                    if (i6 + 6 > next.end()) {
                        break;
                    }
                    int uint16 = ByteArrayIO.uint16(bArr, i6);
                    int i7 = uint16 & 16383;
                    int int32 = ByteArrayIO.int32(bArr, i6 + 2);
                    ((HashMap) shapeProperties.properties).put(i7, int32);
                    if ((32768 & uint16) != 0 && int32 > 0) {
                        boolean z = false;
                        int i8 = 6;
                        if (320 <= i7 && i7 < 344 && i4 + 6 <= next.end()) {
                            int uint162 = ByteArrayIO.uint16(bArr, i4);
                            int uint163 = ByteArrayIO.uint16(bArr, i4 + 4);
                            if (uint163 == 65520) {
                                uint163 = 4;
                            }
                            if (uint162 * uint163 == int32) {
                                z = true;
                            }
                            if (z) {
                                int32 += i8;
                            }
                        }
                        int i9 = i4 + int32;
                        if (i9 <= next.end()) {
                            ((HashMap) shapeProperties.complexRanges).put(i7, new Pair(i4, int32));
                        }
                        i4 = i9;
                    }
                }
            }
        }
        return shapeProperties;
    }

    public final void collectShapes(RecordHeader recordHeader, SlideContext slide, GroupTransform transform, ArrayList arrayList, boolean z) {
        TextMasterStyles masterStyles = (TextMasterStyles) slide.styles;
        byte[] bArr = this.documentStream;
        ArrayList container = listRecords(bArr, recordHeader);
        ArrayList arrayList2 = new ArrayList();
        int i3 = 0;
        Iterator it = container.iterator();
        GroupTransform cropMargins2 = transform;
        float[] triple = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int i4 = i3 + 1;
            RecordHeader recordHeader2 = (RecordHeader) it.next();
            switch (recordHeader2.type) {
                case 61443:
                    collectShapes(recordHeader2, slide, cropMargins2, arrayList2, z);
                    break;
                case 61444:
                    recordHeader = findRecord(bArr, recordHeader2, 61450);
                    if (recordHeader == null) {
                        break;
                    } else {
                        int iInt32 = ByteArrayIO.int32(bArr, recordHeader.offset + 4);

                        if ((iInt32 & 8) != 0 || (iInt32 & 1024) != 0) {
                            break;
                        } else if ((iInt32 & 1) != 0) {
                            // group shape: its transform applies to the following children
                            RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader2, 61449);
                            float[] anchorBounds = getAnchorBounds(recordHeader2, transform);

                            if (anchorBounds != null && i3 == 0) {
                                Integer num = (Integer) ((HashMap) readShapeProperties(recordHeader2).properties).get(4);
                                float f = (num != null ? num.intValue() : 0) / 65536.0f;
                                boolean i5 = (iInt32 & 64) != 0;
                                boolean i6 = (iInt32 & 128) != 0;
                                if (f != 0.0f || i5 || i6) {
                                    float f2 = anchorBounds[0];
                                    float f3 = (anchorBounds[2] / 2.0f) + f2;
                                    float f4 = anchorBounds[1];
                                    float f5 = (anchorBounds[3] / 2.0f) + f4;
                                    float f6 = i5 ? 1.0f : 0.0f;
                                    float f7 = i6 ? 1.0f : 0.0f;
                                    triple = new float[]{f3, f5, f, f6, f7};
                                }
                            }

                            if (recordHeaderFindRecord != null && anchorBounds != null && i3 == 0) {
                                int i7 = recordHeaderFindRecord.offset;
                                int iInt322 = ByteArrayIO.int32(bArr, i7);
                                int iInt323 = ByteArrayIO.int32(bArr, i7 + 4);
                                int iInt324 = ByteArrayIO.int32(bArr, i7 + 8);
                                int iInt325 = ByteArrayIO.int32(bArr, i7 + 12);

                                float f8 = iInt324 != iInt322 ? anchorBounds[2] / (iInt324 - iInt322) : 1.0f;
                                float f9 = iInt325 != iInt323 ? anchorBounds[3] / (iInt325 - iInt323) : 1.0f;
                                float f10 = anchorBounds[0] - (iInt322 * f8);
                                float f11 = anchorBounds[1] - (iInt323 * f9);

                                cropMargins2 = new GroupTransform(f8, f9, f10, f11);
                            }
                        } else if ((iInt32 & 4) == 0) {
                            float[] anchorBounds2 = getAnchorBounds(recordHeader2, (iInt32 & 2) != 0 ? cropMargins2 : transform);
                            if (anchorBounds2 != null) {
                                int instance = recordHeader.instance;
                                OfficeArtProperties formatResultReadShapeProperties = readShapeProperties(recordHeader2);
                                HashMap properties = (HashMap) formatResultReadShapeProperties.properties;
                                Integer num2 = (Integer) properties.get(4);
                                float fIntValue = num2 != null ? num2.intValue() : 0;
                                float f12 = ((fIntValue / 65536.0f) % 360.0f + 360.0f) % 360.0f;

                                // quarter-turn rotations swap the bounding box dimensions
                                if ((45.0f <= f12 && f12 <= 135.0f) || (225.0f <= f12 && f12 <= 315.0f)) {
                                    float f13 = anchorBounds2[0];
                                    float width = anchorBounds2[2];
                                    float f14 = width / 2.0f;
                                    float f15 = anchorBounds2[3];
                                    float f16 = anchorBounds2[1];
                                    float f17 = f15 / 2.0f;
                                    anchorBounds2[2] = f15;
                                    anchorBounds2[3] = width;
                                    anchorBounds2[0] = f14 + f13 - f17;
                                    anchorBounds2[1] = f17 + f16 - f14;
                                }

                                RecordHeader recordHeaderFindRecord2 = findRecord(bArr, recordHeader2, 61457);
                                RecordHeader recordHeaderFindRecord3 = recordHeaderFindRecord2 != null ? findRecord(bArr, recordHeaderFindRecord2, 3011) : null;

                                if (z ? recordHeaderFindRecord3 == null : true) {
                                    Integer num3 = (Integer) properties.get(4);
                                    float fIntValue2 = (num3 != null ? num3.intValue() : 0) / 65536.0f;
                                    boolean i8 = (iInt32 & 64) != 0;
                                    boolean i9 = (iInt32 & 128) != 0;
                                    Integer num4 = (Integer) properties.get(260);
                                    if (num4 != null && num4.intValue() > 0) {
                                        int iIntValue = num4.intValue() - 1;
                                        ArrayList arrayList3 = this.pictureLocations;
                                        Pair pair = (Pair) CollectionUtils.getOrNull(iIntValue, arrayList3);
                                        byte[] sliceFromTo = null;
                                        if (pair != null) {
                                            int iIntValue2 = ((Number) pair.first).intValue();
                                            int iIntValue3 = ((Number) pair.second).intValue();

                                            if (iIntValue2 >= 0) {
                                                sliceFromTo = ByteUtils.slice(bArr, iIntValue2, bArr.length);
                                            }
                                            if (sliceFromTo == null) {
                                                byte[] bArr2 = (byte[]) this.pictureStream$delegate.getValue();
                                                RecordHeader recordHeaderReadRecordHeader;
                                                if (bArr2 != null && iIntValue3 >= 0 && iIntValue3 < bArr2.length
                                                    && (recordHeaderReadRecordHeader = readRecordHeader(bArr2, iIntValue3)) != null) {
                                                    sliceFromTo = ByteUtils.slice(bArr2, iIntValue3, recordHeaderReadRecordHeader.end());
                                                }
                                            }
                                        }
                                        if (sliceFromTo != null) {
                                            float f18 = anchorBounds2[0];
                                            float f19 = anchorBounds2[1];
                                            float f20 = anchorBounds2[2];
                                            float f21 = anchorBounds2[3];
                                            ImageData qt = new ImageData(sliceFromTo, (byte) 1);
                                            arrayList2.add(
                                                new PictureShape(
                                                    f18, f19, f20, f21,
                                                    fIntValue2,
                                                    qt,
                                                    null,
                                                    null,
                                                    0.0f
                                                )
                                            );
                                            break;
                                        }
                                    }
                                    RecordHeader recordHeaderFindRecord4 = findRecord(bArr, recordHeader2, 61453);

                                    Triple tripleText;
                                    if (recordHeaderFindRecord4 != null) {
                                        ArrayList textRecords = listRecords(bArr, recordHeaderFindRecord4);
                                        int recordCount = textRecords.size();
                                        int textType = 4;
                                        int recordIndex = 0;
                                        String string = null;
                                        RecordHeader textRecord2 = null;
                                        tripleText = null;

                                        while (recordIndex < recordCount) {
                                            RecordHeader textRecord3 = (RecordHeader) textRecords.get(recordIndex);
                                            recordIndex++;
                                            int recordType = textRecord3.type;
                                            int i10 = textRecord3.length;
                                            int i11 = textRecord3.offset;
                                            if (recordType == 4008) {
                                                Charset textCharset = this.textCharset;
                                                string = new String(bArr, i11, i10, textCharset);
                                            } else if (recordType == 3998) {
                                                ArrayList items = ((ItemHolder) slide.holder).items;
                                                int itemIndex;
                                                if (i11 + 3 < bArr.length && i11 >= 0) {
                                                    itemIndex = (bArr[i11] & 0xff) | (bArr[i11 + 1] & 0xff) << 8
                                                        | (bArr[i11 + 2] & 0xff) << 16 | (bArr[i11 + 3] & 0xff) << 24;
                                                } else {
                                                    itemIndex = -1;
                                                }
                                                Triple listedText = (Triple) CollectionUtils.getOrNull(itemIndex, items);

                                                if (listedText != null) {
                                                    tripleText = listedText;
                                                }
                                            } else if (recordType == 3999) {
                                                if (i11 + 3 < bArr.length && i11 >= 0) {
                                                    textType = (bArr[i11] & 0xff) | (bArr[i11 + 1] & 0xff) << 8
                                                        | (bArr[i11 + 2] & 0xff) << 16 | (bArr[i11 + 3] & 0xff) << 24;
                                                } else {
                                                    textType = -1;
                                                }
                                            } else if (recordType == 4000) {
                                                string = new String(bArr, i11, i10 - i10 % 2, DefaultEncodings.wideChars);
                                            } else if (recordType == 4001) {
                                                textRecord2 = textRecord3;
                                            }
                                        }
                                        if (string != null) {
                                            tripleText = new Triple(textType, string, textRecord2);
                                        }
                                    } else {
                                        tripleText = null;
                                    }

                                    TextBody ai;
                                    if (tripleText != null) {
                                        int iIntValue4 = ((Number) tripleText.getFirst()).intValue();
                                        String text = (String) tripleText.getSecond();
                                        RecordHeader paragraphStyles = (RecordHeader) tripleText.getThird();
                                        String strReplaceControlChars = StringUtils.replaceControlChars(text, "\r", "\n");
                                        ArrayList paragraphRuns = new ArrayList();
                                        ArrayList characterRuns = new ArrayList();

                                        if (paragraphStyles != null) {
                                            try {
                                                int i10 = paragraphStyles.offset;
                                                int charCount3 = 0;
                                                while (charCount3 < strReplaceControlChars.length() + 1 && i10 < paragraphStyles.end()) {
                                                    int runStart2 = ByteArrayIO.int32(bArr, i10);
                                                    int spCount2 = ByteArrayIO.uint16(bArr, i10 + 4);
                                                    i10 += 6;
                                                    Pair paragraphProps = readParagraphStyle(bArr, i10);
                                                    PptParagraphStyle runStyle = (PptParagraphStyle) paragraphProps.first;
                                                    i10 = ((Number) paragraphProps.second).intValue();
                                                    paragraphRuns.add(new Triple(runStart2, spCount2, runStyle));
                                                    charCount3 += runStart2;
                                                    if (runStart2 <= 0) {
                                                        break;
                                                    }
                                                }

                                                int charCount4 = 0;
                                                int charCount;
                                                do {
                                                    if (charCount4 >= strReplaceControlChars.length() + 1 || i10 >= paragraphStyles.end()) {
                                                        break;
                                                    }
                                                    if (i10 + 3 < bArr.length && i10 >= 0) {
                                                        charCount = (bArr[i10] & 0xff) | (bArr[i10 + 1] & 0xff) << 8
                                                            | (bArr[i10 + 2] & 0xff) << 16 | (bArr[i10 + 3] & 0xff) << 24;
                                                    } else {
                                                        charCount = -1;
                                                    }
                                                    i10 += 4;
                                                    Pair characterProps = readCharacterStyle(bArr, i10);
                                                    StyleOverrides runOverrides = (StyleOverrides) characterProps.first;
                                                    i10 = ((Number) characterProps.second).intValue();
                                                    characterRuns.add(new Pair(charCount, runOverrides));
                                                    charCount4 += charCount;
                                                } while (charCount > 0);
                                            } catch (Throwable unused5) {
                                            }
                                        }
                                        int[] iArr = (int[]) ((ColorScheme) slide.scheme).values;
                                        List paras = (List) ((HashMap) masterStyles.values).get(iIntValue4);
                                        if (paras == null) {
                                            HashMap hashMap = (HashMap) masterStyles.values;
                                            int i11 = 4;
                                            if (iIntValue4 == 5) {
                                                i11 = 1;
                                            } else if (iIntValue4 == 6) {
                                                i11 = 0;
                                            } else if (iIntValue4 == 7 || iIntValue4 == 8) {
                                                i11 = 1;
                                            }

                                            paras = (List) hashMap.get(i11);
                                        }
                                        boolean z4 = iIntValue4 == 0 || iIntValue4 == 6;
                                        int i14;
                                        if (iIntValue4 == 0 || iIntValue4 == 6) {
                                            i14 = 44;
                                        } else if (iIntValue4 == 1 || iIntValue4 == 5 || iIntValue4 == 7 || iIntValue4 == 8) {
                                            i14 = 32;
                                        } else {
                                            i14 = 18;
                                        }
                                        ArrayList paragraphs2 = new ArrayList();
                                        int i15 = 0;

                                        for (String str : (List<String>) TextSplitter.split(strReplaceControlChars, new char[]{'\n'})) {
                                            int offset = 0;
                                            Pair pSegmentStyle = null;
                                            Iterator it3 = paragraphRuns.iterator();
                                            it3.getClass();
                                            while (it3.hasNext()) {
                                                Triple paragraphRun = (Triple) it3.next();
                                                int runLength = ((Number) paragraphRun.getFirst()).intValue();
                                                int indentLevel = ((Number) paragraphRun.getSecond()).intValue();
                                                PptParagraphStyle runStyle = (PptParagraphStyle) paragraphRun.getThird();
                                                offset += runLength;
                                                if (i15 < offset) {
                                                    pSegmentStyle = new Pair(indentLevel, runStyle);
                                                    break;
                                                }
                                            }

                                            if (pSegmentStyle == null) {
                                                Triple lastRun = (Triple) CollectionUtils.lastOrNull(paragraphRuns);
                                                Integer lastIndentLevel = lastRun != null ? ((Number) lastRun.getSecond()).intValue() : 0;
                                                PptParagraphStyle defaultStyle = (PptParagraphStyle) (lastRun != null ? lastRun.getThird() : null);

                                                pSegmentStyle = new Pair(lastIndentLevel, defaultStyle != null ? defaultStyle : new PptParagraphStyle());
                                            }

                                            int iIntValue6 = ((Number) pSegmentStyle.first).intValue();
                                            PptParagraphStyle paragraphStyle = (PptParagraphStyle) pSegmentStyle.second;
                                            int level = MathUtils.clamp(iIntValue6, 0, 4);
                                            PptParagraphStyle mergedStyle = new PptParagraphStyle();
                                            // inherit the master styles of all levels up to this one
                                            if (paras != null) {
                                                int numLevels = Math.min(level, paras.size() - 1);
                                                if (numLevels >= 0) {
                                                    int s1 = 0;
                                                    while (true) {
                                                        mergedStyle.mergeFrom((PptParagraphStyle) ((Pair) paras.get(s1)).first);
                                                        if (s1 == numLevels) break;
                                                        s1++;
                                                    }
                                                }
                                            }
                                            mergedStyle.mergeFrom(paragraphStyle);
                                            ArrayList segments2 = new ArrayList();
                                            int j = 0;
                                            TextProperties textStyle = null;
                                            ArrayList fontNames = this.fontNames;
                                            while (j < str.length()) {
                                                StyleOverrides runEnd = getStyleAt(i15 + j, characterRuns);
                                                int i19;
                                                for (i19 = j + 1; i19 < str.length() && getStyleAt(i15 + i19, characterRuns) == runEnd; i19++) {
                                                }
                                                StyleOverrides styleOverrides3 = new StyleOverrides();
                                                if (paras != null) {
                                                    int numLevels = Math.min(level, paras.size() - 1);
                                                    if (numLevels >= 0) {
                                                        int s2 = 0;
                                                        while (true) {
                                                            StyleOverrides runEnd4 = (StyleOverrides) ((Pair) paras.get(s2)).second;
                                                            styleOverrides3.mergeFrom(runEnd4);
                                                            if (s2 == numLevels) break;
                                                            s2++;
                                                        }
                                                    }
                                                }
                                                styleOverrides3.mergeFrom(runEnd);
                                                List list = FontFamilyUtils.serifFonts;
                                                Integer fontIndexValue = styleOverrides3.marginLeft;
                                                String s3 = fontIndexValue != null ? (String) CollectionUtils.getOrNull(fontIndexValue.intValue(), fontNames) : null;
                                                Integer num = styleOverrides3.marginTop;
                                                float fClampFloat = MathUtils.clamp(num != null ? num.intValue() : i14, 1.0f, 400.0f);
                                                Boolean bb = styleOverrides3.bold;
                                                Boolean bool5 = Boolean.TRUE;
                                                FontSpec textSt24 = FontFamilyUtils.createFontSpec(s3, fClampFloat, UiHelpersKt.safeEquals(bb, bool5), UiHelpersKt.safeEquals(styleOverrides3.italic, bool5));
                                                Integer nTj = resolveColor(styleOverrides3.marginRight, slide);
                                                int i20 = nTj != null ? nTj.intValue() : iArr[z4 ? 3 : 1];
                                                boolean zSafeEquals = UiHelpersKt.safeEquals(styleOverrides3.underline, bool5);
                                                Integer num2b = styleOverrides3.marginBottom;
                                                int superscriptMode;
                                                if ((num2b != null ? num2b.intValue() : 0) > 0) {
                                                    superscriptMode = 1;
                                                } else {
                                                    Integer subMarginBottom = styleOverrides3.marginBottom;
                                                    superscriptMode = (subMarginBottom != null ? subMarginBottom.intValue() : 0) < 0 ? 2 : 0;
                                                }
                                                TextProperties textProperties = new TextProperties(textSt24, i20, zSafeEquals, false, superscriptMode, 24);
                                                textStyle = textStyle == null ? textProperties : textStyle;
                                                Iterator it6 = TextSplitter.split(str.substring(j, i19), new char[]{'\u000B'}).iterator();
                                                int i21 = 0;
                                                while (it6.hasNext()) {
                                                    int i22 = i21 + 1;
                                                    String strSlice2 = (String) it6.next();
                                                    if (i21 > 0) {
                                                        segments2.add(new LineBreakRun(textProperties));
                                                    }
                                                    Iterator it7 = TextSplitter.split(strSlice2, new char[]{'\t'}).iterator();
                                                    int k = 0;
                                                    while (it7.hasNext()) {
                                                        int i23 = k + 1;
                                                        String str2 = (String) it7.next();
                                                        if (k > 0) {
                                                            segments2.add(new TabRun(textProperties));
                                                        }
                                                        if (str2.length() > 0) {
                                                            segments2.add(new TextRun(str2, textProperties));
                                                        }
                                                        k = i23;
                                                    }
                                                    i21 = i22;
                                                }
                                                j = i19;
                                            }
                                            if (textStyle == null) {
                                                FontFamily sansSerif3 = FontFamily.SANS;
                                                FontSpec defaultFont = new FontSpec(sansSerif3, i14, 28);
                                                int defaultColor = iArr[1];
                                                textStyle = new TextProperties(defaultFont, defaultColor, false, false, 0, 60);
                                            }
                                            TextProperties textContextStyle = textStyle;
                                            FontSpec contextFont = textStyle.font;
                                            TextRun bullet;
                                            if (UiHelpersKt.safeEquals(mergedStyle.hasBullet, Boolean.TRUE) && !segments2.isEmpty()) {
                                                Character ch = mergedStyle.bulletChar;
                                                char characterStyleBulletChar = ch != null && ch.charValue() != '\0' ? ch : '\u2022';
                                                Integer num3b = mergedStyle.bulletFontIndex;
                                                String bulletFontName = num3b != null ? (String) CollectionUtils.getOrNull(num3b.intValue(), fontNames) : null;

                                                float contextSize = contextFont.size;
                                                Integer num4b = mergedStyle.bulletSizePercent;
                                                int boxedBulletSize = num4b != null ? num4b : 100;
                                                if (25 > boxedBulletSize || boxedBulletSize >= 401) {
                                                    boxedBulletSize = 100;
                                                }
                                                float nominalBulletSize = contextSize * boxedBulletSize / 100.0f;

                                                List list2 = FontFamilyUtils.serifFonts;
                                                String resolvedBulletChar = FontFamilyUtils.replaceSymbolChars(String.valueOf(characterStyleBulletChar), bulletFontName);

                                                FontFamily bulletFamily = FontFamilyUtils.classifyFontFamily(bulletFontName);
                                                FontSpec bulletTextStyle = new FontSpec(bulletFamily, nominalBulletSize, 28);

                                                Integer intColor = resolveColor(mergedStyle.bulletColor, slide);
                                                int bulletColor = intColor != null ? intColor.intValue() : textContextStyle.color;

                                                TextProperties bulletTextProps = new TextProperties(bulletTextStyle, bulletColor, false, false, 0, 60);
                                                bullet = new TextRun(resolvedBulletChar, bulletTextProps);
                                            } else {
                                                bullet = null;
                                            }
                                            Integer leftMarginUnits = mergedStyle.leftMargin;
                                            float leftMargin = (leftMarginUnits != null ? leftMarginUnits.intValue() : 0) / 8.0f;
                                            Integer firstLineIndent = mergedStyle.firstLineIndent;
                                            float firstLineStart = (firstLineIndent != null ? firstLineIndent.intValue() : 0) / 8.0f;
                                            Integer num5 = mergedStyle.alignment;
                                            Alignment alignment2 = (num5 != null && num5.intValue() == 1) ? Alignment.CENTER :
                                                (num5 != null && num5.intValue() == 2) ? Alignment.RIGHT :
                                                    (num5 != null && num5.intValue() == 3) ? Alignment.JUSTIFY :
                                                        Alignment.LEFT;

                                            float indent = firstLineStart - leftMargin;

                                            float lineSpace = toLineSpacing(mergedStyle.spaceBefore, contextFont.size);
                                            float fontSize2 = toLineSpacing(mergedStyle.spaceAfter, contextFont.size);

                                            Number num6 = mergedStyle.lineSpacing;
                                            LineSpacing spacing;
                                            if (num6 != null) {
                                                int intValue4 = num6.intValue();
                                                if (intValue4 >= 0) {
                                                    float fClampFloat2 = MathUtils.clamp(intValue4 / 100.0f, 0.5f, 4.0f);
                                                    spacing = new MultipleLineSpacing(fClampFloat2);
                                                } else {
                                                    spacing = new ExactLineSpacing(-intValue4 / 8.0f);
                                                }
                                            } else {
                                                spacing = new MultipleLineSpacing(1.0f);
                                            }
                                            paragraphs2.add(new Paragraph(
                                                segments2,
                                                alignment2,
                                                leftMargin,
                                                indent,
                                                bullet,
                                                lineSpace,
                                                fontSize2,
                                                spacing,
                                                textContextStyle
                                            ));
                                            i15 = str.length() + 1 + i15;
                                        }

                                        Integer anchorValue = (Integer) properties.get(135);
                                        int charCount;
                                        if (anchorValue != null && anchorValue.intValue() == 1) {
                                            charCount = 1;
                                        } else if (anchorValue != null && anchorValue.intValue() == 4) {
                                            charCount = 1;
                                        } else if (anchorValue != null && anchorValue.intValue() == 7) {
                                            charCount = 2;
                                        } else {
                                            charCount = (anchorValue != null && anchorValue.intValue() == 2) || (anchorValue != null && anchorValue.intValue() == 5) || (anchorValue != null && anchorValue.intValue() == 9) ? 2 : 0;
                                        }
                                        Integer num10 = (Integer) properties.get(129);
                                        float f22 = (num10 != null ? num10.intValue() : 91440) / 12700.0f;
                                        Integer num11 = (Integer) properties.get(130);
                                        float f23 = (num11 != null ? num11.intValue() : 45720) / 12700.0f;
                                        Integer num12 = (Integer) properties.get(131);
                                        float f24 = (num12 != null ? num12.intValue() : 91440) / 12700.0f;
                                        Integer num13 = (Integer) properties.get(132);
                                        float f25 = (num13 != null ? num13.intValue() : 45720) / 12700.0f;
                                        Integer num14 = (Integer) properties.get(133);
                                        ai = new TextBody(paragraphs2, f22, f23, f24, f25, charCount, num14 == null || num14.intValue() != 2, true, 0);
                                    } else {
                                        ai = null;
                                    }
                                    ArrayList arrayList4 = instance == 0 ? readCustomPath(formatResultReadShapeProperties) : null;

                                    String str3;
                                    switch (instance) {
                                        case 2:
                                            str3 = "roundRect";
                                            break;
                                        case 3:
                                            str3 = "ellipse";
                                            break;
                                        case 4:
                                            str3 = "diamond";
                                            break;
                                        case 5:
                                            str3 = "triangle";
                                            break;
                                        case 6:
                                            str3 = "rtTriangle";
                                            break;
                                        case 7:
                                            str3 = "parallelogram";
                                            break;
                                        case 8:
                                            str3 = "trapezoid";
                                            break;
                                        case 9:
                                            str3 = "hexagon";
                                            break;
                                        case 10:
                                            str3 = "octagon";
                                            break;
                                        case 11:
                                            str3 = "plus";
                                            break;
                                        case 12:
                                            str3 = "star5";
                                            break;
                                        case 13:
                                            str3 = "rightArrow";
                                            break;
                                        case 15:
                                            str3 = "homePlate";
                                            break;
                                        case 20:
                                        case 32:
                                        case 33:
                                        case 34:
                                        case 38:
                                            str3 = "line";
                                            break;
                                        case 55:
                                            str3 = "chevron";
                                            break;
                                        case 56:
                                            str3 = "pentagon";
                                            break;
                                        case 66:
                                            str3 = "leftArrow";
                                            break;
                                        case 67:
                                            str3 = "downArrow";
                                            break;
                                        case 68:
                                            str3 = "upArrow";
                                            break;
                                        default:
                                            str3 = "rect";
                                            break;
                                    }
                                    boolean z5 = instance == 202 || recordHeaderFindRecord3 != null;

                                    Integer shapeAutoShapeType;
                                    if (z5 && !properties.containsKey(447)) {
                                        shapeAutoShapeType = null;
                                    } else {
                                        shapeAutoShapeType = formatResultReadShapeProperties.resolveFillColor(slide);
                                    }

                                    Integer gradientFillColor;
                                    if (z5 && !properties.containsKey(511)) {
                                        gradientFillColor = null;
                                    } else {
                                        Integer num15 = (Integer) properties.get(511);
                                        if (num15 != null && (524288 & num15.intValue()) != 0 && (num15.intValue() & 8) == 0) {
                                            gradientFillColor = null;
                                        } else {
                                            Integer num16 = formatResultReadShapeProperties.resolveColor(448, slide);
                                            gradientFillColor = num16 != null ? num16.intValue() : -16777216;
                                        }
                                    }
                                    Integer num18 = (Integer) properties.get(459);
                                    float f26 = num18 != null ? num18.intValue() / 12700.0f : 0.75f;
                                    if (shapeAutoShapeType != null || gradientFillColor != null || ai != null) {
                                        float f27 = anchorBounds2[0];
                                        float f28 = anchorBounds2[1];
                                        float f29 = anchorBounds2[2];
                                        float f30 = anchorBounds2[3];

                                        Integer num19 = str3.equals("line") ? null : shapeAutoShapeType;
                                        arrayList2.add(
                                            new LabelStyle(
                                                f27, f28, f29, f30, fIntValue2, str3, num19, gradientFillColor,
                                                f26,
                                                ai,
                                                i8,
                                                i9,
                                                null,
                                                null,
                                                arrayList4
                                            )
                                        );
                                    }
                                }
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
            i3 = i4;
        }

        if (triple == null) {
            arrayList.addAll(arrayList2);
        } else {
            Iterator it8 = arrayList2.iterator();
            it8.getClass();
            while (it8.hasNext()) {
                Shape shape = (Shape) it8.next();
                arrayList.add(ShapeTransforms.applyGroupTransform(shape, triple[0], triple[1], triple[2], triple[3] != 0.0f, triple[4] != 0.0f));
            }
        }
    }

    public final SlideData readSlide(RecordHeader recordHeader, ItemHolder itemHolder) {
        byte[] bArr = this.documentStream;
        RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader, 1007);
        int slideFlags;
        if (recordHeaderFindRecord != null) {
            int flagsOffset = recordHeaderFindRecord.offset + 20;
            bArr.getClass();
            if (flagsOffset + 1 < bArr.length && flagsOffset >= 0) {
                slideFlags = (bArr[flagsOffset] & 0xff) | (bArr[flagsOffset + 1] & 0xff) << 8;
            } else {
                slideFlags = 0;
            }
        } else {
            slideFlags = 7;
        }
        RecordHeader recordHeaderResolveSlideRecord = resolveSlideRecord(recordHeader, 0);
        TextMasterStyles colorSchemeBuildDefaults = new TextMasterStyles();
        if (recordHeaderResolveSlideRecord != null) {
            for (Object element : listRecords(bArr, recordHeaderResolveSlideRecord)) {
                RecordHeader styleRecord = (RecordHeader) element;
                int recordType = styleRecord.type;
                int textType = styleRecord.instance;
                if (recordType == 4003) {
                    int pointer = styleRecord.offset;
                    int levelCount;
                    if (pointer + 1 < bArr.length && pointer >= 0) {
                        levelCount = (bArr[pointer] & 0xff) | (bArr[pointer + 1] & 0xff) << 8;
                    } else {
                        levelCount = 0;
                    }
                    if (levelCount > 5) {
                        levelCount = 5;
                    }
                    int i2 = pointer + 2;
                    ArrayList arrayList = new ArrayList();
                    for (int i3 = 0; i3 < levelCount; i3++) {
                        if (textType >= 5) {
                            i2 += 2;
                        }
                        Pair pair = readParagraphStyle(bArr, i2);
                        PptParagraphStyle charStyle = (PptParagraphStyle) pair.first;
                        Pair pair2 = readCharacterStyle(bArr, ((Number) pair.second).intValue());
                        StyleOverrides paraStyle = (StyleOverrides) pair2.first;
                        i2 = ((Number) pair2.second).intValue();
                        arrayList.add(new Pair(charStyle, paraStyle));
                        if (i2 > styleRecord.end()) {
                            break;
                        }
                    }
                    ((HashMap) colorSchemeBuildDefaults.values).put(textType, arrayList);
                }
            }
        }
        ColorScheme colorScheme = (slideFlags & 2) == 0 ? readColorScheme(recordHeader) : null;
        if (colorScheme == null && (colorScheme = recordHeaderResolveSlideRecord != null ? readColorScheme(recordHeaderResolveSlideRecord) : null) == null) {
            colorScheme = new ColorScheme(ColorScheme.DEFAULT_COLORS, (byte) 21);
        }

        Number backgroundColor = null;
        itemHolder.getClass();
        SlideContext slide = new SlideContext();
        slide.scheme = colorScheme;
        slide.styles = colorSchemeBuildDefaults;
        slide.holder = itemHolder;
        ArrayList arrayList2 = new ArrayList();

        Integer csnt = Integer.valueOf(((int[]) colorScheme.values)[0]);
        RecordHeader recordHeaderFindShapeContainer = findShapeContainer((slideFlags & 4) != 0 && recordHeaderResolveSlideRecord != null ? recordHeaderResolveSlideRecord : recordHeader);
        if (recordHeaderFindShapeContainer != null) {
            for (Object element : listRecords(bArr, recordHeaderFindShapeContainer)) {
                RecordHeader listRecords2 = (RecordHeader) element;
                if (listRecords2.type != 61444) {
                    continue;
                }
                RecordHeader shapeRecord = findRecord(bArr, listRecords2, 61450);
                if (shapeRecord == null) {
                    continue;
                }
                int flagsOffset = shapeRecord.offset + 4;
                int shapeFlags;
                if (flagsOffset + 1 < bArr.length && flagsOffset >= 0) {
                    shapeFlags = (bArr[flagsOffset] & 0xff) | (bArr[flagsOffset + 1] & 0xff) << 8;
                } else {
                    shapeFlags = 0;
                }
                // background shape
                if ((shapeFlags & 1024) != 0) {
                    backgroundColor = readShapeProperties(listRecords2).resolveFillColor(slide);
                    break;
                }
            }
            if (backgroundColor != null) {
                csnt = backgroundColor.intValue();
            }
        }
        if ((slideFlags & 1) != 0 && recordHeaderResolveSlideRecord != null) {
            RecordHeader masterContainer = findShapeContainer(recordHeaderResolveSlideRecord);
            if (masterContainer != null) {
                RecordHeader masterGroup = findRecord(bArr, masterContainer, 61443);
                if (masterGroup != null) {
                    collectShapes(masterGroup, slide, new GroupTransform(), arrayList2, true);
                }
            }
        }
        RecordHeader recordHeaderFindShapeContainer2 = findShapeContainer(recordHeader);
        if (recordHeaderFindShapeContainer2 != null) {
            RecordHeader slideGroup = findRecord(bArr, recordHeaderFindShapeContainer2, 61443);
            if (slideGroup != null) {
                collectShapes(slideGroup, slide, new GroupTransform(), arrayList2, false);
            }
        }
        return new SlideData(this.pageWidth, this.pageHeight, csnt, null, arrayList2);
    }

    public final ColorScheme readColorScheme(RecordHeader recordHeader) {
        byte[] bArr = this.documentStream;
        RecordHeader recordHeaderFindRecord = findRecord(bArr, recordHeader, 2032);
        if (recordHeaderFindRecord == null) {
            return null;
        }
        int offset = recordHeaderFindRecord.offset;
        int[] iArr = new int[8];
        for (int i = 0; i < 8; i++) {
            int i2 = offset + (i * 4);
            bArr.getClass();
            int red = i2 >= 0 && i2 < bArr.length ? bArr[i2] & 0xff : 0;
            int i3 = i2 + 1;
            int green = i3 >= 0 && i3 < bArr.length ? bArr[i3] & 0xff : 0;
            int i4 = i2 + 2;
            int blue = i4 >= 0 && i4 < bArr.length ? bArr[i4] & 0xff : 0;
            iArr[i] = blue | (red << 16 | 0xff000000 | green << 8);
        }
        return new ColorScheme(iArr, (byte) 21);
    }
}
