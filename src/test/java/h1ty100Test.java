/*
 * Drives the bar applet through AWT as a browser would: each test starts it in a shown Frame under
 * one proxy host, sends events at item centres, and checks item bounds, pixels of barImages, the
 * recorded status lines and documents, and private popup fields read by reflection. The three
 * start overloads only choose the code base: the web directory, a temporary folder holding a
 * written menu, or an empty folder. Parameters must be put before start, because init reads them
 * at once.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the bar as its host does: the applet in a shown Frame, a stand-in for the host's stub and
 * context that answers the parameters and records the status line and the documents shown.
 */
public class h1ty100Test
{
	/**
	 * Gives each test a fresh directory; start(String) writes the menu there, and
	 * start(folder.getRoot()) alone leaves it with no menu file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * getParameter answers from this map, so an unset key gives null and readSettings keeps the
	 * default for it.
	 */
	private final Map<String, String> parameters = new HashMap<String, String>();
	/**
	 * Every showStatus text in order; tests read the last one, or the first for a start-up error.
	 */
	private final List<String> status = new ArrayList<String>();
	/**
	 * Each shown document as its URL, a space and its target.
	 */
	private final List<String> documents = new ArrayList<String>();
	private Frame frame;
	private h1ty100 bar;

	@After
	public void close()
	{
		// Null when start threw before making the frame.
		if (frame != null) frame.dispose();
	}

	private h1ty100 start(File base) throws Exception
	{
		final URL url = base.toURI().toURL();
		// One proxy implements both AppletStub and AppletContext, so getAppletContext returns the
		// proxy itself and showStatus and showDocument reach the same handler; other methods get
		// null.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
			switch (method.getName())
			{
				case "getParameter": return parameters.get(args[0]);
				// Code base and document base are the same folder, so the menu file and the item
				// urls resolve alike, as web/about.html from about.html.
				case "getCodeBase": case "getDocumentBase": return url;
				case "getAppletContext": return proxy;
				case "showStatus": status.add((String) args[0]); return null;
				case "showDocument": documents.add(args[0] + " " + args[1]); return null;
				case "isActive": return true;
				default: return null;
			}
		});
		bar = new h1ty100();
		bar.setStub((AppletStub) host);
		// pack before init gives the applet its 480 by 24 size, which init reads through getSize;
		// the stub must be set first because readSettings asks it for the code base and
		// parameters.
		bar.setPreferredSize(new Dimension(480, 24));
		frame = new Frame();
		frame.add(bar);
		frame.pack();
		frame.setVisible(true);
		bar.init();
		return bar;
	}

	private h1ty100 start() throws Exception
	{
		return start(new File("web"));
	}

	private h1ty100 start(String menu) throws Exception
	{
		// Written as UTF-8, the encoding readSettings reads with.
		Files.write(new File(folder.getRoot(), "h1ty100.txt").toPath(), menu.getBytes("UTF-8"));
		return start(folder.getRoot());
	}

	// An event at the centre of the item at bar position item, as the host delivers it.
	private void send(int id, int item, int modifiers)
	{
		// The centre of the item's bounds, as (23, 12) for Rectangle(3, 0, 40, 24).
		Rectangle r = bar.itemBounds[item];
		bar.handleEvent(new Event(bar, 0, id, r.x + r.width / 2, r.y + r.height / 2, 0, modifiers));
	}

	private static int pixel(Image image, int x, int y) throws Exception
	{
		int[] pixel = new int[1];
		// grabPixels blocks until the one pixel is in, as a default ARGB int.
		new PixelGrabber(image, x, y, 1, 1, pixel, 0, 1).grabPixels();
		return pixel[0];
	}

	// The bar as paint draws it, at x on row 5.
	private int shown(int x)
	{
		// A fresh image, so the result is what paint composes: the normal image plus the slice
		// under the mouse.
		BufferedImage shown = new BufferedImage(480, 24, BufferedImage.TYPE_INT_ARGB);
		bar.paint(shown.getGraphics());
		return shown.getRGB(x, 5);
	}

	private Object field(String name) throws Exception
	{
		// Read from fields that hhp declares, which field.get(bar) can reach only when the bar's
		// class extends hhp.
		Field field = hhp.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(bar);
	}

	private MenuItem item(int index) throws Exception
	{
		return ((MenuItem[]) field("menuItems"))[index];
	}

	@Test
	public void startsWithTheTopLevelItemsDrawnInTheStyle() throws Exception
	{
		start();
		assertEquals(4, bar.topLevelCount);
		int home = bar.getFontMetrics(bar.painter.font()).stringWidth("Home"), products = bar.getFontMetrics(bar.painter.font()).stringWidth("Products");
		// Each item is its label width plus 12, and the first starts at x 3.
		assertEquals(new Rectangle(3, 0, home + 12, 24), bar.itemBounds[0]);
		// Products opens a submenu, so it is wider by the arrow and its gap.
		assertEquals(new Rectangle(3 + home + 12, 0, products + 22, 24), bar.itemBounds[1]);
		s24 style = new s24();
		style.setAttributes(bar.background, bar.colours, null, null, true);
		// Column 1, row 5 of item 0's own pixels sits at bar point (4, 5), since the item starts
		// at x 3.
		int[] expected = style.getPixels(0, 0, bar.itemBounds[0].width, 24, 0, 24, true);
		assertEquals(expected[5 * bar.itemBounds[0].width + 1], pixel(bar.barImages[0], 4, 5));
		// The clear corners show the background.
		assertEquals(0xFFFFFFFF, pixel(bar.barImages[0], 3, 0));
	}

	@Test
	public void rollingOverAnItemHighlightsItAndShowsItsStatus() throws Exception
	{
		start();
		send(Event.MOUSE_MOVE, 2, 0);
		assertEquals("Help and contact", status.get(status.size() - 1));
		assertEquals(Cursor.HAND_CURSOR, bar.getCursor().getType());
		assertFalse((Boolean) field("popupShown"));
		int x = bar.itemBounds[2].x + 1;
		// Equal to barImages[1] and not [0], so paint copied the rolled-over slice over item 2.
		assertEquals(pixel(bar.barImages[1], x, 5), shown(x));
		assertNotEquals(pixel(bar.barImages[0], x, 5), shown(x));
		send(Event.MOUSE_EXIT, 2, 0);
		assertEquals(Cursor.DEFAULT_CURSOR, bar.getCursor().getType());
	}

	@Test
	public void openOnRollOpensThePopupOnRollingOver() throws Exception
	{
		parameters.put("openOnRoll", "true");
		start();
		send(Event.MOUSE_MOVE, 1, 0);
		assertTrue((Boolean) field("popupShown"));
	}

	@Test
	public void clickingATopLevelItemOpensItsUrlOrItsPopup() throws Exception
	{
		start();
		send(Event.MOUSE_DOWN, 3, 0);
		// Pressing shows barImages[2] for the item and opens its url at once, in _blank.
		assertEquals(pixel(bar.barImages[2], bar.itemBounds[3].x + 1, 5), shown(bar.itemBounds[3].x + 1));
		assertEquals(new File("web/about.html").toURI().toURL() + " _blank", documents.get(0));
		send(Event.MOUSE_UP, 3, 0);
		assertEquals(-1, bar.pressedPosition);
		// Products has no url: its popup opens, and a second click closes it.
		send(Event.MOUSE_DOWN, 1, 0);
		// Still one document, so the press on Products opened nothing.
		assertEquals(1, documents.size());
		assertTrue((Boolean) field("popupShown"));
		send(Event.MOUSE_DOWN, 1, 0);
		assertFalse((Boolean) field("popupShown"));
	}

	@Test
	public void choosingAPopupEntryOpensItsUrlInItsTarget() throws Exception
	{
		start();
		// Entry 10 is dispatched first, so documents.get(0) belongs to it and get(1) to entry 4.
		for (int index : new int[] { 10, 4 })
		{
			item(index).dispatchEvent(new ActionEvent(item(index), ActionEvent.ACTION_PERFORMED, item(index).getLabel()));
		}
		assertEquals(new File("web/contact.html").toURI().toURL() + " _blank", documents.get(0));
		assertEquals(new File("web/products/aqua-r.html").toURI().toURL() + " _self", documents.get(1));
	}

	@Test
	public void popupsNestSubmenusAndSeparators() throws Exception
	{
		start();
		PopupMenu[] popups = (PopupMenu[]) field("popupMenus");
		// Item 0 opens no submenu, so it has no popup.
		assertNull(popups[0]);
		assertEquals(4, popups[1].getItemCount());
		assertEquals("Menu bars", popups[1].getItem(0).getLabel());
		Menu styles = (Menu) popups[1].getItem(1);
		assertEquals("Solid", styles.getItem(1).getLabel());
		// The label "-" marks a separator.
		assertEquals("-", popups[1].getItem(2).getLabel());
		assertEquals(2, popups[2].getItemCount());
	}

	@Test
	public void aModifierClickNamesTheBar() throws Exception
	{
		start();
		send(Event.MOUSE_DOWN, 0, Event.SHIFT_MASK);
		assertEquals("Aqua-R Drop-down", status.get(status.size() - 1));
		assertTrue(documents.isEmpty());
	}

	@Test
	public void pageScriptingChangesTheBarOnRefresh() throws Exception
	{
		start();
		// "bad" fails Color.decode and is skipped, so only the background turns red; x 479 lies
		// past every item and shows it.
		bar.setColour("#FF0000,bad");
		bar.setTextColour("#00FF00");
		bar.setTextFont("Dialog-BOLD-16");
		bar.setAlignment("left");
		bar.setText("text=Start;url=start.html", 0, 0);
		bar.refresh();
		assertEquals("Start", item(0).getLabel());
		assertEquals(bar.getFontMetrics(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16)).stringWidth("Start") + 12, bar.itemBounds[0].width);
		assertEquals(0xFFFF0000, pixel(bar.barImages[0], 479, 5));
		int left = firstGreenColumn();
		bar.setAlignment("right");
		bar.refresh();
		// With no arrow, right alignment puts the label w - 2 * labelInset - labelWidth = 12 - 2 *
		// labelInset past left alignment, so a shift of 4 holds when the inset is 4.
		assertEquals(left + 4, firstGreenColumn());
		send(Event.MOUSE_DOWN, 0, 0);
		assertEquals(new File("web/start.html").toURI().toURL() + " _self", documents.get(0));
	}

	private int firstGreenColumn() throws Exception
	{
		// No upper bound on x; it relies on the green label existing somewhere.
		for (int x = 0; ; x++)
		{
			for (int y = 0; y < 24; y++)
			{
				if (pixel(bar.barImages[0], x, y) == 0xFF00FF00) return x;
			}
		}
	}

	@Test
	public void s24PaintsEachStateAsItsCommentsSay()
	{
		s24 style = new s24();
		style.setAttributes(Color.white, new Color[] { new Color(0x3366CC) }, null, null, true);
		float hue = Color.RGBtoHSB(0x33, 0x66, 0xCC, null)[0];
		int[] gradient = style.getPixels(0, 0, 20, 20, 0, 24, true);
		// Row 5 of 20: saturation 0.5, brightness 0.7; the corners are clear.
		assertEquals(Color.HSBtoRGB(hue, 0.5f, 0.7f), gradient[5 * 20 + 3], 0x010101);
		// Alpha 0: a cleared corner is transparent.
		assertEquals(0, gradient[0] >>> 24);
		int[] edged = style.getPixels(0, 0, 20, 20, 0, 124, false);
		assertEquals(0xFF000000, edged[5 * 20]);
		assertEquals(0xFFFFFFFF, style.getPixels(0, 0, 20, 20, 0, 224, false)[5 * 20 + 5]);
		int[] sideways = style.getPixels(0, 0, 20, 20, 0, 324, true);
		assertEquals(gradient[5 * 20 + 3], sideways[3 * 20 + 5]);
		assertEquals(0xFF000000, sideways[5]);
		int[] slant = style.getPixels(0, 0, 20, 24, 0, 424, true), plain = style.getPixels(0, 0, 20, 24, 0, 24, true);
		assertEquals(plain[13 * 20 + 3], slant[13 * 20 + 3]);
		assertEquals(0xFF000000, slant[13 * 20 + 19]);
		assertEquals(0xFF000000, style.getPixels(0, 0, 20, 20, 0, 99, false)[5 * 20 + 5]);
	}

	@Test
	public void aMissingMenuFileLeavesAnEmptyBarAndAnError() throws Exception
	{
		start(folder.getRoot());
		// readSettings reports error 2 when the menu file cannot be opened.
		assertEquals("Aqua-R Drop-down: error 2", status.get(0));
		assertNull(bar.barImages);
		// A move with no items must not throw.
		bar.handleEvent(new Event(bar, 0, Event.MOUSE_MOVE, 10, 10, 0, 0));
	}

	@Test
	public void aMenuWithoutATopLevelItemLeavesAnEmptyBar() throws Exception
	{
		// Every line starts with a tab, so all levels are 1 and none is top level.
		start("\ttext=A\n\ttext=B\n");
		assertEquals(0, bar.topLevelCount);
		assertNull(bar.barImages);
	}

	@Test
	public void theLastTextTokenWinsAndABareOneGivesAnEmptyLabel() throws Exception
	{
		// The blank line is skipped, leaving three items. In getValue, a bare text token makes
		// substring(5) throw on four characters; the catch ends the scan and keeps the value so
		// far, "" alone or "Kept" after text=Kept.
		start("text=Old;text=New\n\ntext\ntext=Kept;text\n");
		assertEquals(3, bar.itemCount);
		assertEquals("New", item(0).getLabel());
		assertEquals("", item(1).getLabel());
		// An empty label is 0 wide, plus 12.
		assertEquals(12, bar.itemBounds[1].width);
		assertEquals("Kept", item(2).getLabel());
	}
}
