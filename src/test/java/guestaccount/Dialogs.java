package guestaccount;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs a call that opens modal dialogs and answers them in turn.
 */
final class Dialogs {

    private Dialogs() {
    }

    /**
     * Run a call in its own thread and answer each modal dialog it opens: an
     * Integer is the option chosen in a JOptionPane, a File is chosen in a
     * JFileChooser, null cancels a JFileChooser.
     *
     * @return "title|message" of each option pane, the title of each file chooser
     */
    static List<String> answer(Runnable _call, Object... _answers) throws Exception {
        List<String> shown = new ArrayList<>();
        // Running the call off the event thread means its modal dialog blocks only this thread, so
        // the dialog can still be answered from the event thread.
        Thread caller = new Thread(_call);
        caller.start();
        for (Object answer : _answers) {
            // Takes the first showing JDialog; only one is expected to be open at a time.
            JDialog dialog = nextDialog();
            // Answer only once the caller waits in the dialog's modal loop: a dialog hidden
            // before that loop starts leaves the caller blocked
            while (caller.isAlive() && caller.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
            SwingUtilities.invokeAndWait(() -> {
                List<JOptionPane> panes = all(dialog, JOptionPane.class);
                if (!panes.isEmpty()) {
                    JOptionPane pane = panes.get(0);
                    shown.add(dialog.getTitle() + "|" + pane.getMessage());
                    // Setting the pane's value closes the dialog that showMessageDialog or
                    // showConfirmDialog opened.
                    pane.setValue(answer);
                } else {
                    JFileChooser chooser = all(dialog, JFileChooser.class).get(0);
                    shown.add(dialog.getTitle());
                    if (answer instanceof File) {
                        chooser.setSelectedFile((File) answer);
                        chooser.approveSelection();
                    } else {
                        chooser.cancelSelection();
                    }
                }
            });
            // Waiting until this dialog is hidden keeps nextDialog from returning it again for the
            // next answer.
            while (dialog.isShowing()) {
                Thread.sleep(20);
            }
        }
        caller.join(10000);
        if (caller.isAlive()) {
            throw new AssertionError("a dialog is left unanswered after " + shown);
        }
        return shown;
    }

    private static JDialog nextDialog() throws InterruptedException {
        // 200 tries of 50 ms give a dialog about 10 seconds to appear.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Every component of a type in a container, depth first
     */
    static <T> List<T> all(Container _container, Class<T> _type) {
        List<T> result = new ArrayList<>();
        for (Component child : _container.getComponents()) {
            if (_type.isInstance(child)) {
                result.add(_type.cast(child));
            }
            if (child instanceof Container) {
                // Dialog content sits in nested containers, so the search descends into every
                // child.
                result.addAll(all((Container) child, _type));
            }
        }
        return result;
    }
}
