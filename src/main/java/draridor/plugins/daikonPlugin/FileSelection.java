package draridor.plugins.daikonPlugin;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

/**
 * In order to extend the Swing capabilities, this class extends the JDialog class and implements
 * the ActionListener who handles the user selection events in the File Selection Window.
 */
@SuppressWarnings("serial")
public class FileSelection extends JDialog implements  ActionListener{
	private static final long serialVersionUID = 1L;
	private JList jList0;
	private JScrollPane jScrollPane0;
	
	// Stores names of the different files created for the daikon input.
	SortedSet<String> fileNames = new TreeSet<String>();
	
	private JButton daikonBtn;
	private static final String PREFERRED_LOOK_AND_FEEL = "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel";

	/**
	 * Builds a dialog listing two fixed file names, used when started on its own through
	 * main(String[]).
	 */
	public FileSelection(JFrame parent, String title, String message) {
		// Passing false makes the dialog modeless, so the parent frame stays usable while it is
		// open.
		super(parent, title, false);
		// fileNames must be filled before initComponents, because getJList0 copies it into the
		// list model only once.
		this.fileNames = new TreeSet<String>();
		this.fileNames.add("Tissue Example-sim1-Simulation-for-daikon-utility.txt");
		this.fileNames.add("Tissue Example-sim1-Objects by type (filtered)-for-daikon-utility.txt");
		initComponents();
	}

	public FileSelection() {
		this.fileNames = new TreeSet<String>();
		initComponents();
	}
	
	public FileSelection(SortedSet<String> files, JFrame parent, String title, String message) {
		super(parent, title, false);
		// The set is kept by reference, but the list model is filled once in getJList0, so later
		// changes to the set do not show in the list.
		this.fileNames = files;
		initComponents();
	}
	
	public FileSelection(Frame parent) {
		super(parent);
		initComponents();
	}

	public FileSelection(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	public FileSelection(Frame parent, String title) {
		super(parent, title);
		initComponents();
	}

	public FileSelection(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		initComponents();
	}

	public FileSelection(Frame parent, String title, boolean modal, GraphicsConfiguration arg) {
		super(parent, title, modal, arg);
		initComponents();
	}

	public FileSelection(Dialog parent) {
		super(parent);
		initComponents();
	}

	public FileSelection(Dialog parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	public FileSelection(Dialog parent, String title) {
		super(parent, title);
		initComponents();
	}

	public FileSelection(Dialog parent, String title, boolean modal) {
		super(parent, title, modal);
		initComponents();
	}

	public FileSelection(Dialog parent, String title, boolean modal, GraphicsConfiguration arg) {
		super(parent, title, modal, arg);
		initComponents();
	}

	public FileSelection(Window parent) {
		super(parent);
		initComponents();
	}

	public FileSelection(Window parent, Dialog.ModalityType modalityType) {
		super(parent, modalityType);
		initComponents();
	}

	public FileSelection(Window parent, String title) {
		super(parent, title);
		initComponents();
	}

	public FileSelection(Window parent, String title, Dialog.ModalityType modalityType) {
		super(parent, title, modalityType);
		initComponents();
	}

	public FileSelection(Window parent, String title, Dialog.ModalityType modalityType, GraphicsConfiguration arg) {
		super(parent, title, modalityType, arg);
		initComponents();
	}

	private void initComponents() {
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setBackground(Color.white);
		setResizable(false);
		setForeground(Color.black);
		// This GroupLayout is the org.dyno.visual.swing one, which takes Constraints with Leading
		// positions, not javax.swing.GroupLayout.
		setLayout(new GroupLayout());
		add(getJScrollPane0(), new Constraints(new Leading(19, 509, 10, 10),
				new Leading(15, 148, 10, 10)));
		add(getDaikonBtn(), new Constraints(new Leading(237, 12, 12), new Leading(
				189, 10, 10)));
		// This size becomes the content pane's preferred size in main and
		// visualizeSelectionDialog, so pack() keeps 561 x 240.
		setSize(561, 240);
	}
	
	/**
	 * Returns JButton object, asociated to event of process the selected file by Daikon.
	 * 
	 * @return {@link javax.swing.JButton JButton}  
	 */
	private JButton getDaikonBtn() {
		// Built once; later calls return the same button, so the listener is registered only once.
		if (daikonBtn == null) {
			daikonBtn = new JButton();
			daikonBtn.setText("Launch Daikon");
			daikonBtn.addActionListener(this);
		}
		return daikonBtn;
	}
	
	/**
	 * Returns JScrollPane object, which allows to scroll the JList elements.
	 * 
	 * @return {@link javax.swing.JScrollPane JScrollPane}
	 */
	private JScrollPane getJScrollPane0() {
		if (jScrollPane0 == null) {
			jScrollPane0 = new JScrollPane();
			jScrollPane0.setViewportView(getJList0());
		}
		return jScrollPane0;
	}

	/**
	 * Returns JList object, which is the file selection list.
	 * 
	 * @return {@link javax.swing.JList JList}
	 */
	private JList getJList0() {
		if (jList0 == null) {
			jList0 = new JList();
			// Single selection, so actionPerformed only ever reads one chosen file.
			jList0.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			DefaultListModel listModel = new DefaultListModel();
			// A TreeSet yields its entries in natural string order, so the list is sorted and has
			// no duplicates.
			for(String s: this.fileNames)
				listModel.addElement(s);
			jList0.setModel(listModel);
			jList0.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					jList0ListSelectionValueChanged(event);
				}
			});
		}
		return jList0;
	}

	/**
	 * Reads the name of the LNF to use. If none was specified, defaults to the cross platform
	 * LNF.
	 */
	private static void installLnF() {
		try {
			String lnfName = PREFERRED_LOOK_AND_FEEL;
			if (lnfName == null)
				lnfName = UIManager.getCrossPlatformLookAndFeelClassName();
			UIManager.setLookAndFeel(lnfName);
		} catch (Exception e) {
			// On failure the current look and feel stays and the dialog is still shown.
			System.err.println("Cannot install " + PREFERRED_LOOK_AND_FEEL
					+ " on this platform:" + e.getMessage());
		}
	}
	
	public static void main(final SortedSet<String> set) {
		// The look and feel is installed before any component exists so the new dialog picks it
		// up.
		installLnF();
		// Swing components are created and shown on the event dispatch thread; this method returns
		// before the dialog appears.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// A null parent gives the dialog Swing's shared hidden frame, which is disposed with it,
				// so no frame is left behind to keep the program running.
				FileSelection inst = new FileSelection(set, null,"FileSelection","Message");
				inst.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				inst.setLocation(300,300);
				// Centers on screen, overriding the setLocation(300,300) just before.
				inst.setLocationRelativeTo(null);
				// Without this, pack() would resize to the layout's preferred size instead of the
				// 561 x 240 set in initComponents.
				inst.getContentPane().setPreferredSize(inst.getSize());
				inst.pack();
				inst.setVisible(true);
			}
		});
	}
	
	/**
	 * This main method creates a new  FileSelection window and loads the interface through the event dispatch thread.
	 * 
	 * @param args command line attributes
	 */
	public static void main(String[] args) {
		installLnF();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				FileSelection inst = new FileSelection(null,"FileSelection","message");
				inst.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				inst.setLocation(300,300);
				inst.getContentPane().setPreferredSize(inst.getSize());
				inst.pack();
				inst.setVisible(true);
			}
		});
	}

	private void jList0ListSelectionValueChanged(ListSelectionEvent event) {}

	public void actionPerformed(ActionEvent e) {
		// getSelectedValue is null when nothing is selected; the button then does nothing and the
		// dialog stays open.
		String fileName = (String) jList0.getSelectedValue();
		if (fileName != null) {	
			// The process is started before the dialog closes and is not waited for.
			processDaikonFile(fileName);
			setVisible(false);
			dispose();
		}
	}
	
	/**
	 * This method calls (activates) the execution of the DaikonInterface jar file.
	 * 
	 * @param fileName name of the daikon file to process.
	 */
	private void processDaikonFile(String fileName) {
		// DrariDorMain.main sets the jar path and starts the jar as a separate process.
		DrariDorMain.main(new String[] { fileName });
	}
	
	public void visualizeSelectionDialog(String[] args) {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("FileSelection");
		setLocationRelativeTo(null);
		getContentPane().setPreferredSize(this.getSize());
		pack();
		setVisible(true);
	}
}
