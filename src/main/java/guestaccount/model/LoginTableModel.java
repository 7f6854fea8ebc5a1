/*
 * Shows a list of Account objects in a Swing table as a read-only grid with four columns: login,
 * password, event and location. The list is kept by reference, not copied, so each call reads its
 * current contents and later changes to the list change what the model reports.
 */
package guestaccount.model;

import guestaccount.Program;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class LoginTableModel extends DefaultTableModel {

    private static final String[] TITLE = {"Login", "Password", "Event", "Location"};
    private Program program;
    private List<Account> accountList;

    public LoginTableModel(Program _program, List<Account> _accountList) {
        this.program = _program;
        this.accountList = _accountList;
    }

    @Override
    public int getColumnCount() {
        return TITLE.length;
    }

    @Override
    public String getColumnName(int _col) {
        // Any column past the fourth has no title and yields null.
        return (_col < TITLE.length) ? TITLE[_col] : null;
    }

    @Override
    public int getRowCount() {
        // A null list counts as zero rows, so the table is empty rather than failing.
        return (accountList != null) ? accountList.size() : 0;
    }

    @Override
    public boolean isCellEditable(int _row, int _col) {
        return false;
    }

    @Override
    public Object getValueAt(int _row, int _col) {
        // Rows past the end of the list, and columns other than 0 to 3, fall through to null. For
        // example, row 0 and column 4 return null.
        if (_row < accountList.size()) {
            Account current = accountList.get(_row);
            switch (_col) {
                case 0: {
                    return current.getLogin();
                }
                case 1: {
                    return current.getPassword();
                }
                case 2: {
                    return current.getEventName();
                }
                case 3: {
                    return current.getHelmoLocation();
                }

            }
        }
        return null;
    }

}
