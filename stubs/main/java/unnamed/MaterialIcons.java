/*
 * Every icon here, unlike the library's, is one black placeholder path of at most four points,
 * built on first request and then served from cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the material-icons vectors the app shows beyond those the app builds
 * itself (Icons.Outlined.Info, Filled.Print, Filled.Lock, Visibility, VisibilityOff, MoreVert,
 * ArrowBack, Check, KeyboardArrowUp, KeyboardArrowDown, Outlined.ErrorOutline). Their art is not here: each is a plain placeholder, one solid
 * shape in the 24 x 24 viewport, a different shape for each icon; the Icon's description names it.
 */
public final class MaterialIcons {
    private static final Map<String, ImageVector> cache = new HashMap<>();

    private MaterialIcons() {
    }

    public static ImageVector info() {
        return icon("Outlined.Info", 'o');
    }

    public static ImageVector print() {
        return icon("Filled.Print", 'r');
    }

    public static ImageVector lock() {
        return icon("Filled.Lock", 's');
    }

    public static ImageVector visibility() {
        return icon("Filled.Visibility", 'd');
    }

    public static ImageVector visibilityOff() {
        return icon("Filled.VisibilityOff", 'x');
    }

    public static ImageVector moreVert() {
        return icon("Filled.MoreVert", 'v');
    }

    public static ImageVector arrowBack() {
        return icon("Filled.ArrowBack", '<');
    }

    public static ImageVector check() {
        return icon("Filled.Check", '>');
    }

    public static ImageVector keyboardArrowUp() {
        return icon("Filled.KeyboardArrowUp", 'u');
    }

    public static ImageVector keyboardArrowDown() {
        return icon("Filled.KeyboardArrowDown", 'n');
    }

    public static ImageVector errorOutline() {
        return icon("Outlined.ErrorOutline", '^');
    }

    private static synchronized ImageVector icon(String name, char shape) {
        ImageVector cached = cache.get(name);
        if (cached == null) {
            VectorBuilder builder = new VectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            VectorPathBuilder path = new VectorPathBuilder();
            switch (shape) {
                case 'o': // disc
                    path.moveTo(12.0F, 2.0F);
                    path.curveTo(17.5F, 2.0F, 22.0F, 6.5F, 22.0F, 12.0F);
                    path.curveTo(22.0F, 17.5F, 17.5F, 22.0F, 12.0F, 22.0F);
                    path.curveTo(6.5F, 22.0F, 2.0F, 17.5F, 2.0F, 12.0F);
                    path.curveTo(2.0F, 6.5F, 6.5F, 2.0F, 12.0F, 2.0F);
                    break;
                case 'r': // wide rectangle
                    rectangle(path, 2.0F, 6.0F, 22.0F, 18.0F);
                    break;
                case 's': // square
                    rectangle(path, 5.0F, 5.0F, 19.0F, 19.0F);
                    break;
                case 'd': // diamond
                    path.moveTo(12.0F, 3.0F);
                    path.lineTo(21.0F, 12.0F);
                    path.lineTo(12.0F, 21.0F);
                    path.lineTo(3.0F, 12.0F);
                    break;
                case 'x': // flat bar
                    rectangle(path, 3.0F, 10.0F, 21.0F, 14.0F);
                    break;
                case 'v': // upright bar
                    rectangle(path, 10.0F, 3.0F, 14.0F, 21.0F);
                    break;
                case '>': // triangle pointing right
                    path.moveTo(4.0F, 3.0F);
                    path.lineTo(20.0F, 12.0F);
                    path.lineTo(4.0F, 21.0F);
                    break;
                case '<': // triangle pointing left
                    path.moveTo(20.0F, 3.0F);
                    path.lineTo(20.0F, 21.0F);
                    path.lineTo(4.0F, 12.0F);
                    break;
                case 'u': // small triangle pointing up
                    path.moveTo(12.0F, 8.0F);
                    path.lineTo(18.0F, 16.0F);
                    path.lineTo(6.0F, 16.0F);
                    break;
                case 'n': // small triangle pointing down
                    path.moveTo(6.0F, 8.0F);
                    path.lineTo(18.0F, 8.0F);
                    path.lineTo(12.0F, 16.0F);
                    break;
                // errorOutline passes '^', which has no case of its own, so its triangle comes
                // from this default branch.
                default: // triangle pointing up
                    path.moveTo(12.0F, 3.0F);
                    path.lineTo(22.0F, 21.0F);
                    path.lineTo(2.0F, 21.0F);
                    break;
            }
            path.close();
            VectorBuilder.addPath(builder, path.nodes, new SolidFill(ColorValues.BLACK));
            cached = builder.build();
            cache.put(name, cached);
        }
        return cached;
    }

    private static void rectangle(VectorPathBuilder path, float left, float top, float right, float bottom) {
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
    }
}
