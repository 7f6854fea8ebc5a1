/*
 * Drives the whole program through its real Swing window: each test builds a Program, takes the
 * MainForm it shows and either works that form's controls or calls Program methods directly. Calls
 * that open modal dialogs run through Dialogs.answer, which answers the dialogs in order and
 * returns what each one showed, so assertions compare dialog titles and messages with the
 * Configurator's language strings. The generate() helper first builds a valid table of three
 * accounts wherever saving or a before-and-after comparison needs one. Every window is disposed
 * after each test, so the next start() finds only its own form.
 */
package guestaccount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static guestaccount.Dialogs.all;

import guestaccount.config.Configurator;
import guestaccount.gui.MainForm;
import guestaccount.tool.FileGenerator;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ProgramTest {

    /**
     * Answer for plain message dialogs: Dialogs.answer sets it as the option pane's value, which
     * closes the dialog.
     */
    private static final int OK = JOptionPane.OK_OPTION;

    /**
     * JUnit gives each test a fresh directory, so the CSV files the tests save never collide.
     */
    @TempDir
    Path dir;

    private Program program;
    private MainForm form;

    @BeforeEach
    void start() {
        program = new Program();
        // Relies on new Program() having shown its MainForm; close() disposed earlier forms, so
        // the only showing MainForm is this test's.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainForm && frame.isShowing()) {
                form = (MainForm) frame;
            }
        }
    }

    @AfterEach
    void close() {
        // Disposes dialogs as well as forms, so no window left by this test is found by the next
        // start() or by Dialogs.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    @Test
    void startShowsConfiguredForm() {
        Configurator config = program.config();
        assertEquals("GuestAccount " + Program.VERSION, form.getTitle());
        assertFalse(form.getIconImages().isEmpty());
        assertEquals("Event name", config.getLangEventName());
        List<String> texts = new ArrayList<>();
        // Only the guest information and login output panels have titled borders, so the list must
        // hold exactly those two titles, in layout order.
        for (JPanel panel : all(form, JPanel.class)) {
            if (panel.getBorder() instanceof TitledBorder) {
                texts.add(((TitledBorder) panel.getBorder()).getTitle());
            }
        }
        assertEquals(List.of(config.getLangGuestInfo(), config.getLangLoginOutput()), texts);
        assertTrue(all(form, JButton.class).stream().anyMatch(b -> b.getText().equals(config.getLangGenerate())));
        JComboBox<?> location = all(form, JComboBox.class).get(0);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < location.getItemCount(); i++) {
            items.add(location.getItemAt(i));
        }
        // The location list is the placeholder followed by each configured location, in order.
        List<Object> expected = new ArrayList<>(List.of("[Please select]"));
        expected.addAll(List.of(config.getHelmoLocation()));
        assertEquals(expected, items);
    }

    @Test
    void generateFillsTableFromForm() throws Exception {
        List<JTextField> texts = new ArrayList<>(all(form, JTextField.class));
        // Spinner editors are JTextField subclasses; keeping only exact JTextField leaves the five
        // form fields in layout order: event name, first name, last name, login prefix, password.
        texts.removeIf(t -> t.getClass() != JTextField.class); // spinner editors
        List<JSpinner> spinners = all(form, JSpinner.class);
        List<JCheckBox> boxes = all(form, JCheckBox.class);
        texts.get(0).setText("Open Day");
        all(form, JComboBox.class).get(0).setSelectedIndex(1);
        texts.get(1).setText("Ann");
        texts.get(2).setText("Smith");
        texts.get(3).setText("od");
        // Spinners in layout order are login length (7), password length (9) and quantity (3); the
        // check boxes are the login counter and password autogeneration.
        spinners.get(0).setValue(7);
        boxes.get(0).setSelected(true);
        spinners.get(1).setValue(9);
        boxes.get(1).setSelected(true);
        spinners.get(2).setValue(3);
        JButton save = button(program.config().getLangSaveToFile());
        assertFalse(save.isEnabled());

        // The click runs on the event thread, and since this input is valid no dialog is expected,
        // so invokeAndWait returns once the new table model is set.
        SwingUtilities.invokeAndWait(button(program.config().getLangGenerate())::doClick);

        TableModel table = all(form, JTable.class).get(0).getModel();
        assertEquals(3, table.getRowCount());
        for (int row = 0; row < 3; row++) {
            // The counter is zero-padded to fill what the prefix leaves of the login length: "od"
            // plus "00001" gives 7 characters for row 0.
            assertEquals("od0000" + (row + 1), table.getValueAt(row, 0));
            assertTrue(((String) table.getValueAt(row, 1)).matches("[1-9][0-9]{8}"));
            assertEquals("Open Day", table.getValueAt(row, 2));
            // Index 1, selected above, is the first configured location after the placeholder.
            assertEquals(program.config().getHelmoLocation()[0], table.getValueAt(row, 3));
        }
        assertTrue(save.isEnabled());
    }

    @Test
    void saveWritesCsv() throws Exception {
        generate();
        // Answers the file chooser with "guests", which has no extension, then the success dialog;
        // the file read back is guests.csv, so saving adds the extension.
        List<String> shown = Dialogs.answer(program::saveAccountList, dir.resolve("guests").toFile(), OK);

        assertEquals(2, shown.size());
        assertEquals(program.config().getLangConfirmation() + "|" + program.config().getLangExportOK(), shown.get(1));
        List<String> lines = Files.readAllLines(dir.resolve("guests.csv"));
        TableModel table = all(form, JTable.class).get(0).getModel();
        assertEquals(FileGenerator.TITLE, lines.get(0));
        // One header line plus one line for each of the three accounts.
        assertEquals(4, lines.size());
        for (int row = 0; row < 3; row++) {
            // Each line holds event and location, two empty columns, the login and password shown
            // in the table, then the creator's names and a fixed last column.
            assertEquals("Open Day,Campus North,,," + table.getValueAt(row, 0) + "," + table.getValueAt(row, 1)
                    + ",Ann,Smith,wifi@campus.example", lines.get(row + 1));
        }
    }

    @Test
    void saveAbortsOrFails() throws Exception {
        Configurator config = program.config();
        String aborted = config.getLangSaveToFile() + "|" + config.getLangAbortedByUser();
        generate();
        File file = dir.resolve("guests.csv").toFile();
        Files.writeString(file.toPath(), "kept");
        // Starts true so that the check below proves saveAccountList itself returned false.
        AtomicBoolean saved = new AtomicBoolean(true);

        // Overwrite refused
        List<String> shown = Dialogs.answer(() -> saved.set(program.saveAccountList()), file, JOptionPane.NO_OPTION, OK);
        // Index 0 is the chooser's title; refusing to overwrite goes straight to the aborted
        // message and leaves the file as it was.
        assertEquals(List.of(config.getLangConfirmation() + "|" + config.getLangFileOverride(), aborted),
                shown.subList(1, 3));
        assertEquals("kept", Files.readString(file.toPath()));
        assertFalse(saved.get());

        // File chooser cancelled
        assertEquals(aborted, Dialogs.answer(program::saveAccountList, null, OK).get(1));

        // Destination that cannot be written
        File folder = dir.resolve("folder.csv").toFile();
        // A directory named like a CSV file already exists, so the overwrite prompt appears and is
        // answered yes, and only then does writing fail.
        assertTrue(folder.mkdir());
        saved.set(true);
        shown = Dialogs.answer(() -> saved.set(program.saveAccountList()), folder, JOptionPane.YES_OPTION, OK);
        // Index 2 comes after the chooser and the overwrite prompt.
        assertEquals(config.getLangSaveToFile() + "|" + config.getLangExportKO(), shown.get(2));
        assertFalse(saved.get());
    }

    @Test
    void aboutShowsVersion() throws Exception {
        // The about dialog is the only dialog opened and is closed with OK.
        String shown = Dialogs.answer(program::showAboutInformation, OK).get(0);
        assertTrue(shown.startsWith(program.config().getLangAbout() + "|"));
        assertTrue(shown.contains("Version : " + Program.VERSION));
    }

    /**
     * Each row breaks one rule; the test adds login length 8 with the counter on, password length
     * 8 and quantity 3. The 8-character "openday1" leaves no room for the counter and is refused
     * here, although AccountGenerator alone would still number it. An empty password is refused
     * only when autogeneration is off, and "abc12" has 5 characters.
     */
    static Stream<Arguments> invalidInput() {
        return Stream.of(
                row("", "Campus North", "Ann", "Smith", "od", "", true, Configurator::getLangEventNameRequired),
                row("Open Day", "[Please select]", "Ann", "Smith", "od", "", true, Configurator::getLangLocationRequired),
                row("Open Day", "Campus North", "", "Smith", "od", "", true, Configurator::getLangCreatorNameRequired),
                row("Open Day", "Campus North", "Ann", "", "od", "", true, Configurator::getLangCreatorNameRequired),
                row("Open Day", "Campus North", "Ann", "Smith", "", "", true, Configurator::getLangLoginPrefixRequired),
                row("Open Day", "Campus North", "Ann", "Smith", "openday1", "", true, Configurator::getLangLoginPrefixSize),
                row("Open Day", "Campus North", "Ann", "Smith", "od", "", false, Configurator::getLangPasswordRequired),
                row("Open Day", "Campus North", "Ann", "Smith", "od", "abc12", false, Configurator::getLangPasswordMinLength));
    }

    /**
     * The expected message is passed as a function because it must come from the Configurator of
     * the Program each test builds, which does not exist yet when this static source runs.
     */
    private static Arguments row(String _event, String _location, String _first, String _last, String _login,
            String _password, boolean _auto, Function<Configurator, String> _message) {
        return Arguments.of(_event, _location, _first, _last, _login, _password, _auto, _message);
    }

    @ParameterizedTest
    @MethodSource("invalidInput")
    void generationRefusesInvalidInput(String _event, String _location, String _first, String _last,
            String _login, String _password, boolean _auto,
            Function<Configurator, String> _message) throws Exception {
        // A valid table exists first, so assertSame can show that the refused call keeps the
        // current model.
        generate();
        JTable table = all(form, JTable.class).get(0);
        TableModel before = table.getModel();

        List<String> shown = Dialogs.answer(() -> program.doGeneration(
                _event, _location, _first, _last, _login, 8, true, _password, 8, _auto, 3), OK);

        // Exactly one dialog is expected, the validation error carrying that row's message.
        assertEquals(List.of(program.config().getLangValidationError() + "|" + _message.apply(program.config())), shown);
        assertSame(before, table.getModel());
    }

    private void generate() {
        program.doGeneration("Open Day", "Campus North", "Ann", "Smith", "od", 8, true, "", 8, true, 3);
    }

    private JButton button(String _text) {
        // Takes the first button with exactly this text; orElseThrow fails the test when no such
        // button exists.
        return all(form, JButton.class).stream().filter(b -> _text.equals(b.getText())).findFirst().orElseThrow();
    }
}
