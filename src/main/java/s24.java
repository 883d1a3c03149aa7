/*
 * Builds the pixel array for one button image in this style. getPixels takes the hue of
 * colors[colorScheme] and derives saturation and brightness for each pixel from its row or column,
 * according to state. It then packs each colour with an alpha byte into row-major ARGB ints.
 * setAttributes has to run first, since getPixels reads colors and background.
 */
import java.awt.Color;

public class s24 implements sx
{
	private Color[] colors;

	/* The following colour attributes are not used by the current
	 * s24:
	 *
	 * - lightColors[]
	 * - darkColors[]
	 * - roundCorners
	 */
	private Color[] lightColors;	
	private Color[] darkColors;
	private boolean roundCorners;
	/**
	 * Read only by state 224, which fills every pixel with its RGB.
	 */
	private Color background;

	// Set the properties to be used with the style.
	public final void setAttributes(
		Color background,
		Color[] colors,
		Color[] lightColors,
		Color[] darkColors,
		boolean roundCorners
	)
	{
		this.background = background;
		this.colors = colors;
		this.lightColors = lightColors;
		this.darkColors = darkColors;
		this.roundCorners = roundCorners;
	}

	/* Return the pixels for this style. state selects the variant:
	 * 24/124 vertical gradient, 224 solid background, 324 horizontal
	 * gradient, 424 gradient with a fixed midpoint. When image is set,
	 * the four corner pixels are transparent.
	 */
	public final int[] getPixels(
		int type,
		int direction,
		int w,
		int h,
		int colorScheme,
		int state,
		boolean image
	)
	{
		int[] pixels = new int[w*h];

		Color c = this.colors[colorScheme];

		try
		{
			// Declared outside the loops, so for a state matching no branch it stays 0 and every
			// pixel comes out opaque black.
			int argb = 0;

			float saturation = 0.0f;
			float brightness = 0.0f;
			int hueShift = 0;

			float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
			float hue = hsb[0];
			// scrollbar only changes state 24, giving it the column-1 highlight and dark first and
			// last columns that state 124 always gets.
			boolean scrollbar = (direction != 0 && type == 0);
			int paletteColor = this.background.getRGB();
			for (int loop = 0; loop < w; loop++)
			{
				for (int loop2 = 0; loop2 < h; loop2++)
				{
					// Row-major order: with w 10, column 3 of row 2 is index 23.
					int i = (loop2*w)+loop;				

					// s24
					if (state == 24 || state == 124)
					{
						try
						{
							float distance = 0.0f;
							// With h 20, row 5 gets distance 0.2+(5*0.4)/20 = 0.3, so brightness
							// 0.6 and saturation 0.5, and brightness becomes 0.7 after the +0.1.
							// Row 15 also gets 0.3, but its saturation is 0.9.
							if (loop2 == 0 || loop2 == h-1) distance = 0.0f;
							else if (loop2 > h-3) distance = 0.4f;
							else if (loop2 < h/2) distance = 0.2f+(((h/2)-loop2)*0.4f)/(h);
							else distance = (loop2*0.4f)/h;
							brightness = distance*2.0f;
							saturation = 0.0f;
							if (loop2 < h/2) saturation = (0.7f-(brightness/3.0f));
							else saturation = 1.0f-brightness+0.5f;
							// Rows 1 and 2 pull brightness halfway and a quarter of the way toward
							// 1, lightening the top edge.
							if (loop2 == 1)
							{
								saturation = 0.3f;
								brightness += ((1.0f - brightness)/2.0f);
							}
							if (loop2 == 2)
							{
								saturation = 0.5f;
								brightness += ((1.0f - brightness)/4.0f);
							}
							brightness += 0.1f;
							if ((scrollbar || state == 124) && loop == 1)
							{
								brightness += 0.5f;
							}
							// The additions can push brightness past 1, and saturation can reach
							// 1.5, so both are clamped before HSBtoRGB.
							saturation = (float) Math.max(0.0, Math.min(1.0, saturation));
							brightness = (float) Math.max(0.0, Math.min(1.0, brightness));
							argb = Color.HSBtoRGB(hue, saturation, brightness);
							// The alpha byte is replaced below, so a zeroed argb gives opaque
							// black, not a transparent pixel.
							if ((scrollbar || state == 124) && (loop == w-1 || loop == 0))
							{
								argb = 0;
							}
						}
						catch (Exception e) { }
					}
					// s24/Solid
					if (state == 224) argb = paletteColor;
					// s24/Sideways
					if (state == 324)
					{
						try
						{
							float distance = 0.0f;
							if (loop == 0 || loop == w-1) distance = 0.0f;
							else if (loop > w-3) distance = 0.4f;
							else if (loop < w/2) distance = 0.2f+(((w/2)-loop)*0.4f)/(w);
							else distance = (loop*0.4f)/w;
							brightness = distance*2.0f;
							saturation = 0.0f;
							if (loop < w/2) saturation = (0.7f-(brightness/3.0f));
							else saturation = 1.0f-brightness+0.5f;
							if (loop == 1)
							{
								saturation = 0.3f;
								brightness += ((1.0f - brightness)/2.0f);
							}
							if (loop == 2)
							{
								saturation = 0.5f;
								brightness += ((1.0f - brightness)/4.0f);
							}
							brightness += 0.1f;
							if ((scrollbar || state == 324) && loop == 1)
							{
								brightness += 0.5f;
							}
							saturation = (float) Math.max(0.0, Math.min(1.0, saturation));
							brightness = (float) Math.max(0.0, Math.min(1.0, brightness));
							argb = Color.HSBtoRGB(hue, saturation, brightness);
							// Inside this branch the test is always true, so the top and bottom
							// rows are always zeroed.
							if ((scrollbar || state == 324) && (loop2 == h-1 || loop2 == 0))
							{
								argb = 0;
							}
						}
						catch (Exception e) { }
					}
					// s24 slant
					if (state == 424)
					{
						try
						{
							float distance = 0.0f;
							if (loop2 == 0 || loop2 == h-1) distance = 0.0f;
							else if (loop2 > h-3) distance = 0.4f;
							else if (loop2 < 12) distance = 0.2f+((12f-loop2)*0.4f)/(h);
							else distance = (loop2*0.4f)/h;
							brightness = distance*2.0f;
							saturation = 0.0f;
							if (loop2 < 12) saturation = (0.7f-(brightness/3.0f));
							else saturation = 1.0f-brightness+0.5f;
							if (loop2 == 1)
							{
								saturation = 0.3f;
								brightness += ((1.0f - brightness)/2.0f);
							}
							if (loop2 == 2)
							{
								saturation = 0.5f;
								brightness += ((1.0f - brightness)/4.0f);
							}
							brightness += 0.1f;
							if (loop == 1)
							{
								brightness += 0.5f;
							}
							saturation = (float) Math.max(0.0, Math.min(1.0, saturation));
							brightness = (float) Math.max(0.0, Math.min(1.0, brightness));
							argb = Color.HSBtoRGB(hue, saturation, brightness);
							if (loop == w-1 || loop == 0)
							{
								argb = 0;
							}
						}
						catch (Exception e) { }
					}

					int opaqueness = 255;
					if (image && (loop2 == 0 || loop2 == h-1) && (loop == 0 || loop == w-1)) opaqueness = 0;
				
					// HSBtoRGB's alpha is dropped and opaqueness is used instead: 0xFF336699 at a
					// corner becomes 0x00336699.
					pixels[i] = (opaqueness << 24) | (((argb >> 16)&0xFF) << 16) | (((argb >> 8)&0xFF) << 8) | ((argb)&0xFF);
				}
			}

			return pixels;
		}
		catch (Exception exception) { }
		// If an exception escapes, pixels not yet written stay 0, which is fully transparent.
		return pixels;
	}
}
