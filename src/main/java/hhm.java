import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The applet base of the menu bar: reads the menu file and the parameters, keeps what the setters
 * set, paints the bar's three images and carries out an item's action. The configuration methods
 * give plain defaults; a subclass such as h1ty100 fixes them.
 */
public abstract class hhm extends Applet
{
	// Status texts, the names from nameBar(), whether an item opens a submenu and the item levels.
	protected String [] statusTexts;
	protected String styleName, barType;
	protected boolean [] hasSubmenu;
	protected int [] levels = new int[0];
	protected int itemCount;
	protected hhmf painter;
	// The normal, rolled-over and pressed images of the whole bar, and the items' places on it.
	protected Image [] barImages;
	protected Rectangle [] itemBounds;
	protected int topLevelCount;
	// Bar position under the mouse, pressed and last seen; -1 for none.
	protected int mousePosition = -1, pressedPosition = -1, lastPosition = -1;
	protected int [] positionToItem;
	protected String [] specs = new String[0];
	protected boolean idle = true;
	protected boolean ready;
	protected boolean clickOnly;
	protected int barWidth, barHeight;
	protected String menuFile;

	// What the setters set and the painter reads; colours are normal, rolled over and pressed.
	protected Color background = Color.white;
	protected Color [] colours = { new Color(0x3366CC), new Color(0x33AACC), new Color(0x6633CC) };
	protected Color [] textColours = { Color.white, Color.white, Color.yellow };
	protected Font textFont;
	// 0 left, 1 centre, 2 right.
	protected int alignment;

	protected abstract void buildBar();

	protected abstract void createPainter();

	public void init()
	{
		this.barWidth = this.getSize().width;
		this.barHeight = this.getSize().height;
		this.nameMenuFile();
		this.nameBar();
		this.readSettings();
		this.refresh();
	}

	// Reads the menu file from the code base, one item a line: leading tabs give the level, the
	// rest is the spec. Then hands the parameters to the setters.
	protected void readSettings()
	{
		this.clickOnly = this.isClickOnly();
		this.textFont = new Font("Dialog", this.fontStyle(), 12);
		this.alignment = this.defaultAlignment();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(this.getCodeBase(), this.menuFile).openStream(), "UTF-8"));
			ArrayList<String> lines = new ArrayList<String>();
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				if (line.trim().length() > 0) lines.add(line);
			}
			reader.close();
			this.itemCount = lines.size();
			this.specs = new String[this.itemCount];
			this.levels = new int[this.itemCount];
			for (int loop = 0; loop < this.itemCount; loop++)
			{
				String line = lines.get(loop);
				while (line.charAt(this.levels[loop]) == '\t') this.levels[loop]++;
				this.specs[loop] = line.trim();
			}
		}
		catch (Exception e)
		{
			this.showError("2");
		}
		if (this.getParameter("colour") != null) this.setColour(this.getParameter("colour"));
		if (this.getParameter("textColour") != null) this.setTextColour(this.getParameter("textColour"));
		if (this.getParameter("textFont") != null) this.setTextFont(this.getParameter("textFont"));
		if (this.getParameter("alignment") != null) this.setAlignment(this.getParameter("alignment"));
	}

	public void refresh()
	{
		this.hasSubmenu = new boolean[this.itemCount];
		this.statusTexts = new String[this.itemCount];
		for (int loop = 0; loop < this.itemCount; loop++)
		{
			this.hasSubmenu[loop] = loop + 1 < this.itemCount && this.levels[loop + 1] > this.levels[loop];
			this.statusTexts[loop] = this.getValue(this.specs[loop], "status");
		}
		this.createPainter();
		this.ready = true;
		this.buildBar();
		this.repaint();
	}

	public void paint(Graphics g)
	{
		if (this.barImages == null) return;
		g.drawImage(this.barImages[this.normalImage()], 0, 0, this);
		if (this.mousePosition < 0 || this.mousePosition >= this.topLevelCount) return;
		Image image = this.barImages[this.pressedPosition == this.mousePosition ? this.pressedImage() : this.rolledOverImage()];
		Rectangle r = this.itemBounds[this.mousePosition];
		g.drawImage(image, r.x, r.y, r.x + r.width, r.y + r.height, r.x, r.y, r.x + r.width, r.y + r.height, this);
	}

	public void update(Graphics g)
	{
		this.paint(g);
	}

	// Opens the item's url, relative to the document base, in its target.
	protected void openItem(int item)
	{
		String url = this.getValue(this.specs[item], "url");
		String target = this.getValue(this.specs[item], "target");
		if (url.length() == 0) return;
		try
		{
			this.getAppletContext().showDocument(new URL(this.getDocumentBase(), url), target.length() == 0 ? "_self" : target);
		}
		catch (Exception e) { }
	}

	protected void setHandCursor(int item, boolean on)
	{
		this.setCursor(Cursor.getPredefinedCursor(on ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	protected void showError(String error)
	{
		this.ready = false;
		this.showStatus(this.styleName + " " + this.barType + ": error " + error);
	}

	protected void showName()
	{
		this.showStatus(this.styleName + " " + this.barType);
	}

	// The value of key in a spec, by the rule of hhp.getItemText: the last token starting with the
	// key wins, and the value starts one past the key.
	protected final String getValue(String spec, String key)
	{
		String value = "";
		try
		{
			StringTokenizer stringTokenizer = new StringTokenizer(spec, ";");
			while (stringTokenizer.hasMoreTokens())
			{
				String string = stringTokenizer.nextToken().trim();
				if (string.toLowerCase().startsWith(key)) value = string.substring(key.length() + 1);
			}
		}
		catch (Exception e) { }
		return value;
	}

	// The bar's background, then the items' colours, as #RRGGBB separated by commas.
	public void setColour(String list)
	{
		Color [] all = { this.background, this.colours[0], this.colours[1], this.colours[2] };
		this.decodeColours(list, all);
		this.background = all[0];
		this.colours = new Color[] { all[1], all[2], all[3] };
	}

	public void setTextColour(String list)
	{
		this.decodeColours(list, this.textColours);
	}

	// A shorter list changes only the first colours; a bad value leaves its colour as it was.
	private void decodeColours(String list, Color [] target)
	{
		StringTokenizer stringTokenizer = new StringTokenizer(list, ",");
		for (int loop = 0; loop < target.length && stringTokenizer.hasMoreTokens(); loop++)
		{
			try
			{
				target[loop] = Color.decode(stringTokenizer.nextToken().trim());
			}
			catch (NumberFormatException e) { }
		}
	}

	public void setTextFont(String spec)
	{
		this.textFont = Font.decode(spec);
	}

	public void setAlignment(String word)
	{
		if (word.equalsIgnoreCase("left")) this.alignment = 0;
		if (word.equalsIgnoreCase("center")) this.alignment = 1;
		if (word.equalsIgnoreCase("right")) this.alignment = 2;
	}

	public void setText(String spec, int item, int level)
	{
		this.specs[item] = spec;
		this.levels[item] = level;
	}

	// The configuration that a subclass fixes: the pixel values and clearCorners() go to
	// sx.getPixels, the image values are indexes in barImages, itemWidth and itemHeight give an item's
	// size from its label's width and the bar's height.
	protected int fontStyle()
	{
		return 0;
	}

	protected int defaultAlignment()
	{
		return 0;
	}

	protected sx style()
	{
		return null;
	}

	protected int stackedItemHeight()
	{
		return 0;
	}

	protected int rolledOverImage()
	{
		return 0;
	}

	protected int layoutVariant()
	{
		return 0;
	}

	protected int pixelState()
	{
		return 0;
	}

	protected boolean clearCorners()
	{
		return false;
	}

	protected int pixelType()
	{
		return 0;
	}

	protected int itemHeight(int height)
	{
		return height;
	}

	protected boolean styledItems()
	{
		return false;
	}

	protected int labelInset()
	{
		return 0;
	}

	protected int normalImage()
	{
		return 0;
	}

	protected int arrowGap()
	{
		return 0;
	}

	protected void nameMenuFile()
	{
	}

	protected void nameBar()
	{
	}

	protected boolean isClickOnly()
	{
		return false;
	}

	protected int arrowWidth()
	{
		return 0;
	}

	protected int pixelDirection()
	{
		return 0;
	}

	protected boolean roundCorners()
	{
		return false;
	}

	protected int itemWidth(int labelWidth)
	{
		return labelWidth;
	}

	protected int pressedImage()
	{
		return 0;
	}
}
