package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the material-icons vectors the app's screens use beyond those the first commit
 * builds itself (Icons.Filled.Lock, Visibility, VisibilityOff, MoreVert, ArrowBack,
 * Outlined.ErrorOutline), built once from their path data through a plain reading of SVG path
 * data (Compose's PathParser; the commands these paths use: M L H V C S Z, upper and lower case).
 */
public final class MaterialIcons {
    private static final Map<String, ImageVector> cache = new HashMap<>();

    private MaterialIcons() {
    }

    public static ImageVector lock() {
        return icon("Filled.Lock", "M18,8h-1V6c0,-2.76 -2.24,-5 -5,-5S7,3.24 7,6v2H6c-1.1,0 -2,0.9 -2,2v10c0,1.1 0.9,2 2,2h12c1.1,0 2,-0.9 2,-2V10c0,-1.1 -0.9,-2 -2,-2zM12,17c-1.1,0 -2,-0.9 -2,-2s0.9,-2 2,-2 2,0.9 2,2 -0.9,2 -2,2zM15.1,8H8.9V6c0,-1.71 1.39,-3.1 3.1,-3.1 1.71,0 3.1,1.39 3.1,3.1v2z");
    }

    public static ImageVector visibility() {
        return icon("Filled.Visibility", "M12,4.5C7,4.5 2.73,7.61 1,12c1.73,4.39 6,7.5 11,7.5s9.27,-3.11 11,-7.5c-1.73,-4.39 -6,-7.5 -11,-7.5zM12,17c-2.76,0 -5,-2.24 -5,-5s2.24,-5 5,-5 5,2.24 5,5 -2.24,5 -5,5zM12,9c-1.66,0 -3,1.34 -3,3s1.34,3 3,3 3,-1.34 3,-3 -1.34,-3 -3,-3z");
    }

    public static ImageVector visibilityOff() {
        return icon("Filled.VisibilityOff", "M12,7c2.76,0 5,2.24 5,5 0,0.65 -0.13,1.26 -0.36,1.83l2.92,2.92c1.51,-1.26 2.7,-2.89 3.43,-4.75 -1.73,-4.39 -6,-7.5 -11,-7.5 -1.4,0 -2.74,0.25 -3.98,0.7l2.16,2.16C10.74,7.13 11.35,7 12,7zM2,4.27l2.28,2.28 0.46,0.46C3.08,8.3 1.78,10.02 1,12c1.73,4.39 6,7.5 11,7.5 1.55,0 3.03,-0.3 4.38,-0.84l0.42,0.42L19.73,22 21,20.73 3.27,3 2,4.27zM7.53,9.8l1.55,1.55c-0.05,0.21 -0.08,0.43 -0.08,0.65 0,1.66 1.34,3 3,3 0.22,0 0.44,-0.03 0.65,-0.08l1.55,1.55c-0.67,0.33 -1.41,0.53 -2.2,0.53 -2.76,0 -5,-2.24 -5,-5 0,-0.79 0.2,-1.53 0.53,-2.2zM11.84,9.02l3.15,3.15 0.02,-0.16c0,-1.66 -1.34,-3 -3,-3l-0.17,0.01z");
    }

    public static ImageVector moreVert() {
        return icon("Filled.MoreVert", "M12,8c1.1,0 2,-0.9 2,-2s-0.9,-2 -2,-2 -2,0.9 -2,2 0.9,2 2,2zM12,10c-1.1,0 -2,0.9 -2,2s0.9,2 2,2 2,-0.9 2,-2 -0.9,-2 -2,-2zM12,16c-1.1,0 -2,0.9 -2,2s0.9,2 2,2 2,-0.9 2,-2 -0.9,-2 -2,-2z");
    }

    public static ImageVector arrowBack() {
        return icon("Filled.ArrowBack", "M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z");
    }

    public static ImageVector errorOutline() {
        return icon("Outlined.ErrorOutline", "M11,15h2v2h-2zM11,7h2v6h-2zM11.99,2C6.47,2 2,6.48 2,12s4.47,10 9.99,10C17.52,22 22,17.52 22,12S17.52,2 11.99,2zM12,20c-4.42,0 -8,-3.58 -8,-8s3.58,-8 8,-8 8,3.58 8,8 -3.58,8 -8,8z");
    }

    private static synchronized ImageVector icon(String name, String pathData) {
        ImageVector cached = cache.get(name);
        if (cached == null) {
            VectorBuilder builder = new VectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            VectorBuilder.addPath(builder, parse(pathData), new SolidFill(ColorValues.BLACK));
            cached = builder.build();
            cache.put(name, cached);
        }
        return cached;
    }

    /** The path's nodes, every command turned absolute (moveTo, lineTo, curveTo, close). */
    static List<PathNode> parse(String pathData) {
        List<Object> tokens = new ArrayList<>();
        int i = 0;
        while (i < pathData.length()) {
            char c = pathData.charAt(i);
            if (Character.isLetter(c)) {
                tokens.add(c);
                i++;
            } else if (c == '-' || c == '.' || Character.isDigit(c)) {
                int start = i++;
                boolean dot = c == '.';
                while (i < pathData.length()) {
                    char d = pathData.charAt(i);
                    if (Character.isDigit(d) || (d == '.' && !dot)) {
                        dot |= d == '.';
                        i++;
                    } else {
                        break;
                    }
                }
                tokens.add(Float.parseFloat(pathData.substring(start, i)));
            } else {
                i++;
            }
        }
        VectorPathBuilder path = new VectorPathBuilder();
        float x = 0, y = 0, startX = 0, startY = 0, controlX = 0, controlY = 0;
        char command = 'M';
        int at = 0;
        while (at < tokens.size()) {
            if (tokens.get(at) instanceof Character) {
                command = (Character) tokens.get(at++);
                if (command == 'z' || command == 'Z') {
                    path.close();
                    x = startX;
                    y = startY;
                    controlX = x;
                    controlY = y;
                    continue;
                }
            }
            boolean relative = Character.isLowerCase(command);
            float baseX = relative ? x : 0, baseY = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = baseX + (Float) tokens.get(at++);
                    y = baseY + (Float) tokens.get(at++);
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    x = baseX + (Float) tokens.get(at++);
                    y = baseY + (Float) tokens.get(at++);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = (relative ? x : 0) + (Float) tokens.get(at++);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = (relative ? y : 0) + (Float) tokens.get(at++);
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = baseX + (Float) tokens.get(at++), y1 = baseY + (Float) tokens.get(at++);
                    controlX = baseX + (Float) tokens.get(at++);
                    controlY = baseY + (Float) tokens.get(at++);
                    x = baseX + (Float) tokens.get(at++);
                    y = baseY + (Float) tokens.get(at++);
                    path.curveTo(x1, y1, controlX, controlY, x, y);
                    continue;
                }
                case 'S': {
                    // The first control point mirrors the previous curve's second one.
                    float x1 = 2 * x - controlX, y1 = 2 * y - controlY;
                    controlX = baseX + (Float) tokens.get(at++);
                    controlY = baseY + (Float) tokens.get(at++);
                    x = baseX + (Float) tokens.get(at++);
                    y = baseY + (Float) tokens.get(at++);
                    path.curveTo(x1, y1, controlX, controlY, x, y);
                    continue;
                }
                default:
                    throw new IllegalArgumentException("path command " + command);
            }
            controlX = x;
            controlY = y;
        }
        return path.nodes;
    }
}
