package unnamed;

/*
 * Stand-in for material-icons' Icons.Outlined.Info and Icons.Filled.Print (the toolbar's info and
 * print icons), built on first use as the other icons are.
 */
public final class IconVectors {
    private static ImageVector infoIcon;
    private static ImageVector printIcon;

    private IconVectors() {
    }

    public static ImageVector getInfoIcon() {
        if (infoIcon == null) {
            VectorBuilder builder = new VectorBuilder("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            VectorPathBuilder path = new VectorPathBuilder();
            path.moveTo(11.0F, 7.0F);
            path.horizontalLineBy(2.0F);
            path.verticalLineBy(2.0F);
            path.horizontalLineBy(-2.0F);
            path.close();
            path.moveTo(11.0F, 11.0F);
            path.horizontalLineBy(2.0F);
            path.verticalLineBy(6.0F);
            path.horizontalLineBy(-2.0F);
            path.close();
            path.moveTo(12.0F, 2.0F);
            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.smoothCurveBy(4.48F, 10.0F, 10.0F, 10.0F);
            path.smoothCurveBy(10.0F, -4.48F, 10.0F, -10.0F);
            path.smoothCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 20.0F);
            path.curveBy(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
            path.smoothCurveBy(3.59F, -8.0F, 8.0F, -8.0F);
            path.smoothCurveBy(8.0F, 3.59F, 8.0F, 8.0F);
            path.smoothCurveBy(-3.59F, 8.0F, -8.0F, 8.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, new SolidColor(Colors.black));
            infoIcon = builder.build();
        }
        return infoIcon;
    }

    public static ImageVector getPrintIcon() {
        if (printIcon == null) {
            VectorBuilder builder = new VectorBuilder("Filled.Print", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            VectorPathBuilder path = new VectorPathBuilder();
            path.moveTo(19.0F, 8.0F);
            path.horizontalLineBy(-14.0F);
            path.curveBy(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.verticalLineBy(6.0F);
            path.horizontalLineBy(4.0F);
            path.verticalLineBy(4.0F);
            path.horizontalLineBy(12.0F);
            path.verticalLineBy(-4.0F);
            path.horizontalLineBy(4.0F);
            path.verticalLineBy(-6.0F);
            path.curveBy(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
            path.close();
            path.moveTo(16.0F, 19.0F);
            path.horizontalLineBy(-8.0F);
            path.verticalLineBy(-5.0F);
            path.horizontalLineBy(8.0F);
            path.verticalLineBy(5.0F);
            path.close();
            path.moveTo(18.0F, 3.0F);
            path.horizontalLineBy(-12.0F);
            path.verticalLineBy(4.0F);
            path.horizontalLineBy(12.0F);
            path.verticalLineBy(-4.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, new SolidColor(Colors.black));
            printIcon = builder.build();
        }
        return printIcon;
    }
}
