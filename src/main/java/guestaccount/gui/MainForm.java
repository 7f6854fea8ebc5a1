package guestaccount.gui;

import guestaccount.Program;
import guestaccount.config.Configurator;
import guestaccount.model.LoginTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 *
 * Main graphical window of GuestAccount program: guest information form,
 * generated account table and program actions.
 *
 */
public class MainForm extends JFrame {

    /**
     * Program owning this form
     */
    private final Program program;

    private final JTextField eventName = new JTextField(20);
    /**
     * The placeholder stays at index 0 and addLocation appends after it, so an unchanged selection
     * passes "[Please select]" as the location text to doGeneration.
     */
    private final JComboBox<String> location = new JComboBox<>(new String[]{"[Please select]"});
    private final JTextField creatorFirstName = new JTextField(20);
    private final JTextField creatorLastName = new JTextField(20);
    private final JTextField loginPrefix = new JTextField(20);
    /**
     * Login length runs from 1 to 32 and starts at 8. The model is built from int values, so
     * getValue returns an Integer, which the generate listener's cast relies on.
     */
    private final JSpinner loginLength = new JSpinner(new SpinnerNumberModel(8, 1, 32, 1));
    private final JCheckBox loginCounter = new JCheckBox("", true);
    private final JTextField password = new JTextField(20);
    /**
     * Password length runs from 6 to 18 and starts at 8.
     */
    private final JSpinner passwordLength = new JSpinner(new SpinnerNumberModel(8, 6, 18, 1));
    private final JCheckBox passwordAuto = new JCheckBox("", true);
    /**
     * Quantity runs from 1 to 1000 and starts at 10.
     */
    private final JSpinner quantity = new JSpinner(new SpinnerNumberModel(10, 1, 1000, 1));
    private final JTable infoTable = new JTable();
    private final JButton saveFile;

    /**
     * Build the main form of a program, with labels of its configuration
     *
     * @param _program program owning this form
     */
    public MainForm(Program _program) {
        super("GuestAccount " + Program.VERSION);
        this.program = _program;
        Configurator config = _program.config();
        setIconImages(_program.getIcons());
        // The frame never closes itself: the close box goes through program.quit, the same path as
        // the Quit button.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent _event) {
                program.quit();
            }
        });

        // Guest information panel
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        // Zero rows lets the two-column grid grow one row per addField. Tests look fields up by
        // the order they are added here, so reordering these calls changes which field they fill.
        addField(fields, config.getLangEventName(), eventName);
        addField(fields, config.getLangLocation(), location);
        addField(fields, config.getLangCreatorFirstName(), creatorFirstName);
        addField(fields, config.getLangCreatorLastName(), creatorLastName);
        addField(fields, config.getLangLoginPrefix(), loginPrefix);
        addField(fields, config.getLangLoginLength(), loginLength);
        addField(fields, config.getLangIncludeCounter(), loginCounter);
        addField(fields, config.getLangPassword(), password);
        addField(fields, config.getLangPasswordLength(), passwordLength);
        addField(fields, config.getLangAutogenerate(), passwordAuto);
        addField(fields, config.getLangQuantity(), quantity);
        JButton generate = new JButton(config.getLangGenerate());
        // Every value is read when the button is clicked, not when the form is built.
        generate.addActionListener(e -> program.doGeneration(
                eventName.getText(), (String) location.getSelectedItem(),
                creatorFirstName.getText(), creatorLastName.getText(),
                loginPrefix.getText(), (Integer) loginLength.getValue(), loginCounter.isSelected(),
                password.getText(), (Integer) passwordLength.getValue(), passwordAuto.isSelected(),
                (Integer) quantity.getValue()));
        JPanel guestInfo = new JPanel(new BorderLayout());
        guestInfo.setBorder(BorderFactory.createTitledBorder(config.getLangGuestInfo()));
        guestInfo.add(fields, BorderLayout.CENTER);
        guestInfo.add(generate, BorderLayout.SOUTH);

        // Generated account panel
        JPanel loginOutput = new JPanel(new BorderLayout());
        loginOutput.setBorder(BorderFactory.createTitledBorder(config.getLangLoginOutput()));
        loginOutput.add(new JScrollPane(infoTable), BorderLayout.CENTER);

        // Program actions
        JButton about = new JButton(config.getLangAbout());
        about.addActionListener(e -> program.showAboutInformation());
        saveFile = new JButton(config.getLangSaveToFile());
        // Saving stays disabled until activateSaveFile is called.
        saveFile.setEnabled(false);
        saveFile.addActionListener(e -> program.saveAccountList());
        JButton quit = new JButton(config.getLangQuit());
        quit.addActionListener(e -> program.quit());
        JPanel actions = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        actions.add(about);
        actions.add(saveFile);
        actions.add(quit);

        add(guestInfo, BorderLayout.WEST);
        add(loginOutput, BorderLayout.CENTER);
        add(actions, BorderLayout.SOUTH);
        // Packing first gives the frame its final size, so setLocationRelativeTo(null) centres it
        // on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Add a labelled field to a panel
     */
    private static void addField(JPanel _panel, String _label, JComponent _field) {
        _panel.add(new JLabel(_label));
        _panel.add(_field);
    }

    /**
     * Append a location to the location list
     *
     * @param _location location name
     */
    public void addLocation(String _location) {
        location.addItem(_location);
    }

    /**
     * Show an error message dialog
     *
     * @param _message message to display
     * @param _title title of dialog
     */
    public void reportError(String _message, String _title) {
        JOptionPane.showMessageDialog(this, _message, _title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show an information message dialog
     *
     * @param _message message to display
     * @param _title title of dialog
     */
    public void messageDialog(String _message, String _title) {
        JOptionPane.showMessageDialog(this, _message, _title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Ask the user a yes/no question
     *
     * @param _message question to display
     * @param _title title of dialog
     * @return true if the user answered yes, otherwise false
     */
    public boolean confirmDialog(String _message, String _title) {
        // Closing the dialog without answering gives CLOSED_OPTION, which counts as false.
        return JOptionPane.showConfirmDialog(this, _message, _title, JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION;
    }

    /**
     * Let the user choose a destination file, starting in the default directory
     *
     * @return absolute path of chosen file, or null when cancelled
     */
    public String selectSaveFile() {
        JFileChooser chooser = new JFileChooser(program.getDefaultDir());
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile().getAbsolutePath();
        }
        // Null when the user cancels or closes the chooser.
        return null;
    }

    /**
     * Show generated accounts in the account table
     *
     * @param _model table model of generated accounts
     */
    public void setInfoTable(LoginTableModel _model) {
        // Replaces the whole model instead of adding rows to the current one.
        infoTable.setModel(_model);
    }

    /**
     * Enable saving the account list to a file
     */
    public void activateSaveFile() {
        saveFile.setEnabled(true);
    }

}
