/*
 * Tests drive the plug-in end to end through Main.pluginHook, FileSelection and the launched
 * DrariDorMain.p process, reading results back from live Swing windows. Each test waits on the
 * event thread before inspecting components, and the dialog's list and button are found by child
 * position. The tests check how the list file is turned into names, what happens when that file is
 * missing, and that the button starts a process whose log shows which file it got. Every window is
 * disposed after each test so later tests start with none showing.
 */
package draridor.plugins.daikonPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Runs each job of the plug-in on a display, through its own classes.
 */
public class PluginTest {

	@After
	public void closeWindows() throws Exception {
		// Without this, a FileSelection left open by one test could be the one found by showing()
		// in the next test.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	/** The FileSelection showing once the events queued so far have run, or null. */
	private static FileSelection showing() throws Exception {
		// An empty task is enough, because invokeAndWait returns only after every event queued
		// ahead of it has been dispatched.
		SwingUtilities.invokeAndWait(() -> {});
		for (Window w : Window.getWindows())
			if (w instanceof FileSelection && w.isShowing())
				return (FileSelection) w;
		return null;
	}

	private static JList list(FileSelection dialog) {
		// This expects the content pane's first child to be a scroll pane around the list; any
		// other layout makes these casts throw.
		return (JList) ((JScrollPane) dialog.getContentPane().getComponent(0)).getViewport().getView();
	}

	private static List<Object> names(FileSelection dialog) {
		JList list = list(dialog);
		Object[] names = new Object[list.getModel().getSize()];
		for (int i = 0; i < names.length; i++)
			names[i] = list.getModel().getElementAt(i);
		return Arrays.asList(names);
	}

	private static JButton button(FileSelection dialog) {
		return (JButton) dialog.getContentPane().getComponent(1);
	}

	private static File write(String name, String... lines) throws Exception {
		// Files.write does not create folders, so the target folder must already exist under the
		// working directory.
		File file = new File("target", name);
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	@Test
	public void pluginHookShowsTheListedNamesSortedOnceEach() throws Exception {
		// The list file is out of order and names a.txt twice, so this checks both sorting and
		// removal of duplicates.
		Main.pluginHook(new String[] { write("list.txt", "b.txt", "a.txt", "c.txt", "a.txt").getPath() });
		FileSelection dialog = showing();
		assertEquals(Arrays.asList("a.txt", "b.txt", "c.txt"), names(dialog));
		assertEquals(new Rectangle(19, 15, 509, 148), dialog.getContentPane().getComponent(0).getBounds());
		// The expected size is the button's preferred size, which the layout uses when the
		// button's Leading has no fixed size.
		assertEquals(new Rectangle(new Point(237, 189), button(dialog).getPreferredSize()), button(dialog).getBounds());
	}

	@Test
	public void pluginHookOnAMissingListShowsOnlyAMessage() throws Exception {
		// The hook runs on its own thread, so this test can keep polling for the message dialog
		// and close it even if the call does not return until that dialog is closed.
		Thread hook = new Thread(() -> Main.pluginHook(new String[] { "target/no-such-list.txt" }));
		hook.start();
		String message = null;
		// This polls up to 100 times at 100 ms, about ten seconds, and stops as soon as a message
		// has been read.
		for (int i = 0; message == null && i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					message = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					SwingUtilities.invokeAndWait(w::dispose);
				}
		}
		hook.join(5000);
		// If no message dialog ever appeared, message is still null and startsWith throws, which
		// fails the test.
		assertTrue(message.startsWith("There are no files to send to Daikon!"));
		assertNull(showing());
	}

	@Test
	public void ownMainListsItsTwoFixedNames() throws Exception {
		FileSelection.main(new String[0]);
		assertEquals(Arrays.asList("Tissue Example-sim1-Objects by type (filtered)-for-daikon-utility.txt",
				"Tissue Example-sim1-Simulation-for-daikon-utility.txt"), names(showing()));
	}

	@Test
	public void visualizeSelectionDialogShowsAnEmptyList() throws Exception {
		SwingUtilities.invokeAndWait(() -> new FileSelection(new Frame()).visualizeSelectionDialog(new String[0]));
		FileSelection dialog = showing();
		assertEquals("FileSelection", dialog.getTitle());
		assertEquals(0, names(dialog).size());
	}

	@Test
	public void launchDaikonHandsTheSelectedFileToTheJar() throws Exception {
		File first = write("first.txt", "x");
		File second = write("second.txt", "x", "y", "z");
		Main.pluginHook(new String[] { write("list.txt", first.getPath(), second.getPath()).getPath() });
		FileSelection dialog = showing();
		// The log is deleted first because the DaikonInterface stub appends to it, and an earlier
		// line would break the equality below.
		File log = new File("plugins/DaikonInterface.log");
		Files.deleteIfExists(log.toPath());
		SwingUtilities.invokeAndWait(() -> {
			// Index 1 is second.txt, which has three lines, so the log should hold exactly its
			// path followed by ": 3 lines".
			list(dialog).setSelectedIndex(1);
			button(dialog).doClick();
		});
		assertFalse(dialog.isDisplayable());
		// The result is false if the started process has not exited within 30 seconds.
		assertTrue(DrariDorMain.p.waitFor(30, TimeUnit.SECONDS));
		assertEquals(Arrays.asList(second.getPath() + ": 3 lines"), Files.readAllLines(log.toPath()));
	}

	@Test
	public void launchDaikonWithNothingSelectedKeepsTheDialogOpen() throws Exception {
		Main.pluginHook(new String[] { write("list.txt", "a.txt").getPath() });
		FileSelection dialog = showing();
		// This may be null if no earlier test started a process; assertSame still passes as long
		// as clicking starts no new one.
		Process before = DrariDorMain.p;
		SwingUtilities.invokeAndWait(() -> button(dialog).doClick());
		assertTrue(dialog.isShowing());
		assertSame(before, DrariDorMain.p);
	}
}
