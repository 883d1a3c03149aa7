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
		// Pixels are row-major: index = row * w + column. A width or height of 0 gives an empty
		// array.
		int[] pixels = new int[w*h];

		Color c = this.colors[colorScheme];

		try
		{
			// A state other than 24, 124, 224, 324 or 424 leaves argb 0, so every pixel comes out
			// opaque black.
			int argb = 0;

			float speedThreshold = 0.0f;
			float saturationThreshold = 0.0f;
			int hueShift = 0;

			float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
			float hue = hsb[0];
			boolean scrollbar = (direction != 0 && type == 0);
			int paletteColor = this.background.getRGB();
			for (int loop = 0; loop < w; loop++)
			{
				for (int loop2 = 0; loop2 < h; loop2++)
				{
					int i = (loop2*w)+loop;				

					// s24
					if (state == 24 || state == 124)
					{
						try
						{
							float distance = 0.0f;
							// For h = 20 and row 5: distance = 0.2 + 5 * 0.4 / 20 = 0.3,
							// brightness 0.6 + 0.1 = 0.7, saturation 0.7 - 0.2 = 0.5. The first
							// and last rows get distance 0 and so the darkest brightness, 0.1.
							if (loop2 == 0 || loop2 == h-1) distance = 0.0f;
							else if (loop2 > h-3) distance = 0.4f;
							else if (loop2 < h/2) distance = 0.2f+(((h/2)-loop2)*0.4f)/(h);
							else distance = (((float) loop2)*0.4f)/((float) h);
							saturationThreshold = distance*2.0f;
							speedThreshold = 0.0f;
							if (loop2 < h/2) speedThreshold = (0.7f-(saturationThreshold/3.0f));
							else speedThreshold = 1.0f-saturationThreshold+0.5f;
							if (loop2 == 1)
							{
								speedThreshold = 0.3f;
								saturationThreshold += ((1.0f - saturationThreshold)/2.0f);
							}
							if (loop2 == 2)
							{
								speedThreshold = 0.5f;
								saturationThreshold += ((1.0f - saturationThreshold)/4.0f);
							}
							saturationThreshold += 0.1f;
							if ((scrollbar || state == 124) && loop == 1)
							{
								saturationThreshold += 0.5f;
							}
							speedThreshold = (float) Math.max(0.0, Math.min(1.0, speedThreshold));
							saturationThreshold = (float) Math.max(0.0, Math.min(1.0, saturationThreshold));
							// speedThreshold is used as the HSB saturation and saturationThreshold
							// as the brightness; the clamps above keep both within 0 to 1 after
							// the column-1 boost of 0.5.
							argb = Color.HSBtoRGB(hue, speedThreshold, saturationThreshold);
							if ((scrollbar || state == 124) && (loop == w-1 || loop == 0))
							{
								// argb 0 is drawn as opaque black, since the alpha is rebuilt
								// below.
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
							// Same curve as state 24, but across columns; column 1 is always
							// boosted and the top and bottom rows always go black.
							if (loop == 0 || loop == w-1) distance = 0.0f;
							else if (loop > w-3) distance = 0.4f;
							else if (loop < w/2) distance = 0.2f+(((w/2)-loop)*0.4f)/(w);
							else distance = (((float) loop)*0.4f)/((float) w);
							saturationThreshold = distance*2.0f;
							speedThreshold = 0.0f;
							if (loop < w/2) speedThreshold = (0.7f-(saturationThreshold/3.0f));
							else speedThreshold = 1.0f-saturationThreshold+0.5f;
							if (loop == 1)
							{
								speedThreshold = 0.3f;
								saturationThreshold += ((1.0f - saturationThreshold)/2.0f);
							}
							if (loop == 2)
							{
								speedThreshold = 0.5f;
								saturationThreshold += ((1.0f - saturationThreshold)/4.0f);
							}
							saturationThreshold += 0.1f;
							if ((scrollbar || state == 324) && loop == 1)
							{
								saturationThreshold += 0.5f;
							}
							speedThreshold = (float) Math.max(0.0, Math.min(1.0, speedThreshold));
							saturationThreshold = (float) Math.max(0.0, Math.min(1.0, saturationThreshold));
							argb = Color.HSBtoRGB(hue, speedThreshold, saturationThreshold);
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
							// Like state 24, but the split between the two halves sits at row 12
							// whatever h is; edge columns always go black.
							if (loop2 == 0 || loop2 == h-1) distance = 0.0f;
							else if (loop2 > h-3) distance = 0.4f;
							else if (loop2 < 12) distance = 0.2f+((12f-loop2)*0.4f)/(h);
							else distance = (((float) loop2)*0.4f)/((float) h);
							saturationThreshold = distance*2.0f;
							speedThreshold = 0.0f;
							if (loop2 < 12) speedThreshold = (0.7f-(saturationThreshold/3.0f));
							else speedThreshold = 1.0f-saturationThreshold+0.5f;
							if (loop2 == 1)
							{
								speedThreshold = 0.3f;
								saturationThreshold += ((1.0f - saturationThreshold)/2.0f);
							}
							if (loop2 == 2)
							{
								speedThreshold = 0.5f;
								saturationThreshold += ((1.0f - saturationThreshold)/4.0f);
							}
							saturationThreshold += 0.1f;
							if (loop == 1)
							{
								saturationThreshold += 0.5f;
							}
							speedThreshold = (float) Math.max(0.0, Math.min(1.0, speedThreshold));
							saturationThreshold = (float) Math.max(0.0, Math.min(1.0, saturationThreshold));
							argb = Color.HSBtoRGB(hue, speedThreshold, saturationThreshold);
							if (loop == w-1 || loop == 0)
							{
								argb = 0;
							}
						}
						catch (Exception e) { }
					}

					int opaqueness = 255;
					if (image && (loop2 == 0 || loop2 == h-1) && (loop == 0 || loop == w-1)) opaqueness = 0;
				
					// The alpha from argb is discarded, and only opaqueness sets it.
					pixels[i] = (opaqueness << 24) | (((argb >> 16)&0xFF) << 16) | (((argb >> 8)&0xFF) << 8) | ((argb)&0xFF);
				}
			}

			return pixels;
		}
		catch (Exception exception) { }
		return pixels;
	}
}
