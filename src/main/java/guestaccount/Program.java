package guestaccount;

import guestaccount.config.Configurator;
import guestaccount.gui.MainForm;
import guestaccount.model.Account;
import guestaccount.model.LoginTableModel;
import guestaccount.tool.AccountGenerator;
import guestaccount.tool.FileGenerator;

import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 *
 * Executable class of GuestAccount program.
 *
 */
public class Program {

    /**
     * Main graphical window of program
     */
    private MainForm form;

    /**
     * List of generated accounts of current session
     */
    private List<Account> accountList = null;
    /**
     * Default directory path
     */
    private String defaultDir = System.getProperty("user.home");

    /**
     * Configurator unmarshalled from XML config file
     */
    private Configurator configurator;

    // Program version
    public final static String VERSION = "1.0.2/JAXB";

    /**
     * Program executable constructor
     */
    public Program() {
        // Fall back to the current directory when the home path has no path separator
        if (!defaultDir.contains("/") && !defaultDir.contains("\\")) {
            // A home path such as "~" or an empty string contains neither separator, so dialogs
            // start in the working directory instead.
            defaultDir = "./";
        }
        // Read XML resource configuration file
        InputStream input = getClass().getResourceAsStream("config.xml");
        // The name has no leading slash, so it is resolved inside the guestaccount package of the
        // classpath, not the working directory.
        if (input == null) {
            // The program exits here, so the form is never created without a configuration.
            Program.fatalError("Cannot find config.xml");
        } else {
            // Returns null on any parse or binding failure. The configurator is assigned before
            // the form is built, so config() is not null while the form constructs.
            configurator = Configurator.UnmarshallFromXML(input);
            if (configurator != null) {
                // Create main form
                form = new MainForm(this);
                // Add each location to form
                for (String current : configurator.getHelmoLocation()) {
                    // Locations appear in the form in the order they appear in the configuration.
                    form.addLocation(current);
                }
                // Show main form to user
                form.setVisible(true);
            } else {
                // Language error
                fatalError("Language error");
            }
        }
    }

    /**
     * Generate all icons (useful for forms created by this class)
     *
     * @return array of images representing all icons
     */
    public ArrayList<Image> getIcons() {
        // Icon paths without a leading slash are resolved relative to the guestaccount package,
        // one image per configured path, in order.
        ArrayList<Image> result = new ArrayList<>();
        for (String icon : config().getIconDefaultPath()) {
            URL url = getClass().getResource(icon);
            ImageIcon img = new ImageIcon(url);
            result.add(img.getImage());
        }
        return result;
    }

    /**
     * Quit the software immediately
     */
    public void quit() {
        // Ends the JVM with status 0 without asking the user to save the current account list.
        System.exit(0);
    }

    /**
     * Execute a generation of accounts based on command parameters. The result
     * of generation is shown through a LoginTableModel.
     *
     * @param _event name of event
     * @param _location selected location
     * @param _creatorFN first name of guest account creator
     * @param _creatorLN last name of guest account creator
     * @param _login prefix of login
     * @param _loginLength length of generated login
     * @param _loginCounter include a counter for login
     * @param _password sets a password
     * @param _passwordLength length of generated password
     * @param _passwordAuto make an automatic generated password
     * @param _quantity size of generated account list
     */
    public void doGeneration(
            String _event, String _location, String _creatorFN, String _creatorLN,
            String _login, int _loginLength, boolean _loginCounter,
            String _password, int _passwordLength, boolean _passwordAuto, int _quantity) {
        // Only the first failing rule is reported, because the checks form a single else-if chain.
        // All string arguments must be non-null, since each check calls equals or length on them.
        boolean error = false;

        // Checks if all values are corrects before to generate guest accounts
        if (_event.equals("")) {
            form.reportError(config().getLangEventNameRequired(), config().getLangValidationError());
            error = true;
        } else if (_location.equals("") || _location.equals("[Please select]")) {
            form.reportError(config().getLangLocationRequired(), config().getLangValidationError());
            error = true;
        } else if (_creatorFN.equals("")) {
            form.reportError(config().getLangCreatorNameRequired(), config().getLangValidationError());
            error = true;
        } else if (_creatorLN.equals("")) {
            form.reportError(config().getLangCreatorNameRequired(), config().getLangValidationError());
            error = true;
        } else if (_login.equals("")) {
            form.reportError(config().getLangLoginPrefixRequired(), config().getLangValidationError());
            error = true;
        } else if (_loginCounter && _login.length() >= _loginLength) {
            form.reportError(config().getLangLoginPrefixSize(), config().getLangValidationError());
            error = true;
        } else if (!_passwordAuto && _password.equals("")) {
            form.reportError(config().getLangPasswordRequired(), config().getLangValidationError());
            error = true;
        } else if (!_passwordAuto && _password.length() < 6) {
            form.reportError(config().getLangPasswordMinLength(), config().getLangValidationError());
            error = true;
        }
        if (!error) {
            // When all parameters are corrects, try to generate logins
            AccountGenerator generator = new AccountGenerator(
                    _event, _location,
                    _creatorFN, _creatorLN,
                    _login, _loginLength, _loginCounter,
                    _password, _passwordLength, _passwordAuto,
                    _quantity);
            // The previous list is replaced only when validation passes. After a failed
            // validation, saving still exports the last generated list.
            accountList = generator.generate();

            // Link account list to the table model of graphical form then show results
            LoginTableModel loginTM = new LoginTableModel(this, accountList);
            // The table model wraps the same list that saveAccountList later writes.
            form.setInfoTable(loginTM);
            form.activateSaveFile();
        }
    }

    /**
     * Show the about information
     */
    public void showAboutInformation() {
        // Swing renders the text as HTML because it starts with "<html>".
        form.messageDialog(
                "<html><span style=\"font-weight: bold; font-size: 16pt;\">GuestAccount</span>"
                + "<br>Version : " + VERSION
                + "<br>&copy; Example Campus IT Desk, 2013"
                + "<br/><span style=\"font-size: 8pt;\">(java version:" + System.getProperty("java.version") + ")</span></html>",
                config().getLangAbout());
    }

    /**
     * Save current account list to a destination selected by using a file open
     * dialog. Current account list must not be null to execute this function.
     * If the file name of destination exist in the file system, the user must
     * confirm to overwrite selected file.
     *
     * @return true if account list have been saved, otherwise false
     */
    public boolean saveAccountList() {
        // With no generated list, nothing is shown and false is returned.
        if (accountList != null) {
            // A null name means the user closed or cancelled the dialog.
            String fileName = form.selectSaveFile();
            if (fileName != null) {
                File current = new File(fileName);
                // Adjust file name with default extension if is the only filename specified
                if (!current.getName().endsWith(".csv")) {
                    // Only the file name part is tested, and the test is case-sensitive. For
                    // example, "list" becomes "list.csv", while "list.CSV" becomes "list.CSV.csv".
                    current = new File(fileName + ".csv");
                }
                // Asks user to replace current file name if selected filename exist in the file system
                if (!current.exists() || form.confirmDialog(config().getLangFileOverride(), config().getLangConfirmation())) {
                    // When file name is accepted to be overwritten, try to export content to file
                    if (FileGenerator.writeAccountToFile(current, accountList)) {
                        // Reached when the file did not exist, in which case no confirmation was
                        // asked, or when the user agreed to overwrite it.
                        form.messageDialog(config().getLangExportOK(), config().getLangConfirmation());
                        return true;
                    }
                    form.reportError(config().getLangExportKO(), config().getLangSaveToFile());
                    return false;
                }
                // Aborted by user
                form.reportError(config().getLangAbortedByUser(), config().getLangSaveToFile());
                // The user refused to overwrite the existing file.
                return false;
            }
            // Aborted by user
            form.reportError(config().getLangAbortedByUser(), config().getLangSaveToFile());
        }
        return false;
    }

    /**
     * Default directory path for every importation / exportation dialogs.
     *
     * @return default directory
     */
    public String getDefaultDir() {
        return defaultDir;
    }

    /**
     * Configurator unmarshalled from XML config file
     *
     * @return configurator instance
     */
    public Configurator config(){
        return configurator;
    }
    
    /**
     * Print a fatal error message to the console and quit the software immediately
     *
     * @param _message message to display
     */
    public static void fatalError(String _message) {
        // The message goes to standard output, not to a dialog. The exit status is 0, the same as
        // a normal quit.
        System.out.println("\nFATAL ERROR: " + _message + "\n");
        System.exit(0);
    }

    /**
     * Program entry point
     *
     * @param args arguments (ignored)
     */
    public static void main(String[] args) {
        // set look and feel according to OS
        try {
            // The look and feel must be set before any Swing component is created, so this runs
            // before the Program constructor.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            try {
                // The cross-platform look and feel is used when the system one cannot be loaded.
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            } catch (Exception e) {
                fatalError("FATAL ERROR: Cannot initialize the look and feel\n\n");
            }
        }
        // start program now
        new Program();
    }

}
