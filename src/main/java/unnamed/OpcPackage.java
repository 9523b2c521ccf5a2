/*
 * Opens a zip-based package and indexes its file entries twice: by slash-trimmed name, and by that
 * name lower-cased, so findEntry can fall back to a case-insensitive match. A part's relationships
 * are read from the matching _rels XML file, resolved to package paths and cached per part path.
 * getRelationshipTarget, findPart and getOfficeDocumentPath all go through getRelationships. All
 * reading goes through the ZipFile, so close must come after every read.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads parts and relationships of a zipped package. Part names are looked up
 * exactly first, then case-insensitively.
 */
public final class OpcPackage implements Closeable {
    /**
     * Maps a part path to its id-to-PackageRelationship map. A missing or unparsable relationship
     * file is cached as an empty map, so after a finished lookup the file is not parsed again for
     * that path.
     */
    public final HashMap relationshipCache;

    public final ZipFile zipFile;

    public final HashMap entriesByName;

    public final LinkedHashMap entriesByLowerName;

    public OpcPackage(File docFile) throws IOException {
        zipFile = new ZipFile(docFile);
        relationshipCache = new HashMap();

        // keys are trimmed of surrounding slashes, as in findEntry()
        HashMap byName = new HashMap();
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            // Directory entries are skipped, so only files can be found.
            if (zipEntry.isDirectory()) {
                continue;
            }
            String name = zipEntry.getName();
            byName.put(StringUtils.trimSeparator(name, '/'), zipEntry);
        }

        entriesByName = byName;
        LinkedHashMap byLowerName = new LinkedHashMap(MapUtils.mapCapacity(entriesByName.size()));
        for (Object item : entriesByName.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Locale locale = Locale.ROOT;
            // If two names differ only in case, the one that comes later in the HashMap's
            // iteration order wins here.
            String lowerKey = key.toLowerCase(locale);
            byLowerName.put(lowerKey, entry.getValue());
        }

        entriesByLowerName = byLowerName;
    }

    public final Map getRelationships(String partPath) throws UnsupportedEncodingException {
        HashMap cache = relationshipCache;
        Object relMap = cache.get(partPath);
        if (relMap == null) {
            // For partPath "word/document.xml" this gives parentPath "word", baseName
            // "document.xml" and relPath "word/_rels/document.xml.rels"; for the package root ""
            // it gives "_rels/.rels".
            String parentPath = "";
            int lastSlashIdx = StringUtils.lastIndexOf(partPath, '/');
            if (lastSlashIdx != -1) parentPath = partPath.substring(0, lastSlashIdx);

            int baseSlash = StringUtils.lastIndexOf(partPath, '/');
            String baseName = baseSlash != -1 ? partPath.substring(baseSlash + 1, partPath.length()) : partPath;

            String dirPrefix = parentPath.length() == 0 ? "" : parentPath + "/";

            String relPath = dirPrefix + "_rels/" + baseName + ".rels";

            Object node;
            // A thrown exception becomes an ErrorHolder and then null, so a broken file and a
            // missing one (where parseXmlPart returns null) both give no relationships.
            try {
                node = parseXmlPart(relPath, new XmlParseOptions((byte) 2));
            } catch (Throwable e) {
                node = new ErrorHolder(e);
            }
            if (node instanceof ErrorHolder) {
                node = null;
            }

            ElementNode elem = (ElementNode) node;
            Map resultMap;
            if (elem != null) {
                ArrayList rels = new ArrayList();
                ArrayList children = elem.getChildren("Relationship");
                for (Object child : children) {
                    ElementNode relNode = (ElementNode) child;
                    PackageRelationship rel = null;
                    String id = relNode.getAttribute("Id");
                    // Entries without an Id or a Target are dropped without notice.
                    if (id != null) {
                        String target = relNode.getAttribute("Target");
                        if (target != null) {
                            boolean isExternal = UiHelpersKt.safeEquals(relNode.getAttribute("TargetMode"), "External");
                            String type = relNode.getAttribute("Type");
                            if (type == null) type = "";
                            // External targets are kept as written. Internal ones become package
                            // paths: a leading slash means the package root, and any other target
                            // is relative to the part's folder.
                            if (!isExternal) {
                                if (target.startsWith("/")) {
                                    target = target.substring(1);
                                } else if (parentPath.length() != 0) {
                                    target = ToStringHelper.join(parentPath, "/", target);
                                }
                                // resolve "." and ".." segments and percent-decode each segment
                                ArrayList segments = new ArrayList();
                                String slashed = target.replace('\\', '/');
                                Iterable split = (Iterable) StringUtils.split(slashed, new char[] {'/'});
                                for (Object part : split) {
                                    String segment = (String) part;
                                    int hashCode = segment.hashCode();
                                    // The hash check is a cheap prefilter for "", "." and "..",
                                    // and equals confirms the match. Empty and "." segments are
                                    // dropped; ".." removes the previous segment, or nothing when
                                    // already at the root.
                                    if (hashCode == 0 ? segment.equals("") : hashCode == 46 ? segment.equals(".") : hashCode == 1472 && segment.equals("..")) {
                                        if (hashCode == 1472) {
                                            if (!segments.isEmpty()) {
                                                segments.remove(segments.size() - 1);
                                            }
                                        }
                                        continue;
                                    }
                                    // '+' is escaped first because URLDecoder turns a bare '+'
                                    // into a space. A malformed percent escape makes URLDecoder
                                    // throw IllegalArgumentException, which reaches the caller
                                    // before anything is cached.
                                    segments.add(URLDecoder.decode(NumberUtil.replace(segment, "+", "%2B"), "UTF-8"));
                                }
                                // Example: for a part in "word" with Target "../media/a%20b.png",
                                // the join gives "word/../media/a%20b.png", the ".." drops "word",
                                // and the result is "media/a b.png".
                                target = ListJoiner.join(segments, "/", null, null, null, 62);
                            }

                            rel = new PackageRelationship(id, type, target, isExternal);
                        }
                    }
                    if (rel == null) continue;
                    rels.add(rel);
                }

                int mapSize = MapUtils.mapCapacity(CollectionUtil.count(rels));
                if (mapSize < 16) mapSize = 16;

                LinkedHashMap relNodes = new LinkedHashMap(mapSize);
                // Relationships keep their file order; a repeated Id replaces the earlier value
                // but keeps its first position.
                for (Object item : rels) {
                    relNodes.put(((PackageRelationship) item).id, item);
                }
                resultMap = relNodes;
            } else resultMap = EmptyValues.MAP;

            cache.put(partPath, resultMap);
            relMap = resultMap;
        }

        return (Map) relMap;
    }

    public final String getRelationshipTarget(String partPath, String relId) throws UnsupportedEncodingException {
        // A null id, an unknown id and an external relationship all give null, so callers only
        // ever receive internal package paths.
        if (relId == null) {
            return null;
        }
        Map relationships = getRelationships(partPath);
        PackageRelationship relationship = (PackageRelationship) relationships.get(relId);
        if (relationship == null || relationship.external) {
            return null;
        }
        return relationship.target;
    }

    public final PackagePartImage findPart(String partPath, String relId) throws UnsupportedEncodingException {
        // Gives null when the relationship is missing or external, or when its target names no zip
        // entry, even after the case-insensitive fallback.
        String target = getRelationshipTarget(partPath, relId);
        if (target == null) {
            return null;
        }
        ZipEntry entry = findEntry(target);
        if (entry == null) {
            return null;
        }
        return new PackagePartImage(this, target);
    }

    public final String getOfficeDocumentPath() throws UnsupportedEncodingException {
        // The empty path reads the package-level _rels/.rels file. The first internal
        // relationship, in file order, whose type matches officeDocument is chosen.
        Map relationships = getRelationships("");
        Iterable values = relationships.values();
        Object rel = null;
        for (Object element : values) {
            PackageRelationship el = (PackageRelationship) element;
            if (el.matchesType("officeDocument") && !el.external) {
                rel = element;
                break;
            }
        }
        PackageRelationship packageRelationship = (PackageRelationship) rel;
        if (packageRelationship != null) {
            return packageRelationship.target;
        }
        return null;
    }

    public final ZipEntry findEntry(String partName) {
        String trimmed = StringUtils.trimSeparator(partName, '/');
        ZipEntry exactMatch = (ZipEntry) entriesByName.get(trimmed);
        if (exactMatch != null) {
            return exactMatch;
        }
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lower-casing independent of the default locale, the same way the
        // constructor built these keys.
        String lowerCaseName = trimmed.toLowerCase(locale);
        return (ZipEntry) entriesByLowerName.get(lowerCaseName);
    }

    public final EntryStream openStream(String entryName, long maxBytes) throws IOException {
        ZipEntry zipEntry = findEntry(entryName);
        // Returns null rather than throwing when no entry matches.
        if (zipEntry == null) {
            return null;
        }
        return new EntryStream(zipFile.getInputStream(zipEntry), maxBytes);
    }

    public final ElementNode parseXmlPart(String partName, Converter options) throws IOException, ParserConfigurationException, SAXException {
        // Uses the same fixed byte cap for every XML part it reads.
        EntryStream stream = openStream(partName, 0x20000000L);
        if (stream == null) {
            return null;
        }
        ElementNode elementNode;
        try {
            elementNode = OoxmlParserUtils.parseDocument(stream, options);
        } catch (Throwable throwable) {
            UiHelpersKt.closeQuietly(stream, throwable);
            throw throwable;
        }
        stream.close();
        return elementNode;
    }

    @Override
    public void close() throws IOException {
        zipFile.close();
    }
}
