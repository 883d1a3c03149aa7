import java.awt.Color;

/**
 * A style that paints the items of a bar: hhmf hands it its colours, then asks it for the pixels of
 * each item.
 */
public interface sx
{
	public void setAttributes(Color background, Color[] colors, Color[] lightColors, Color[] darkColors, boolean roundCorners);

	public int[] getPixels(int type, int direction, int w, int h, int colorScheme, int state, boolean image);
}
