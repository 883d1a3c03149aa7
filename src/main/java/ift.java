import java.awt.Font;

/**
 * The font of the bar's labels and of its popups.
 */
public class ift extends Font
{
	public ift(String name, int style, int size)
	{
		super(name, style, size);
	}
}
