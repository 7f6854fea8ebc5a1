/*
 * Writes accounts to a CSV file: a fixed header line, then one row per account. Event name and
 * location fill the guest name columns, and email and phone stay empty. Login and password fill
 * the ID and password columns, and the creator fills the sponsor names. Every row ends with the
 * same sponsor email.
 */
package guestaccount.tool;

import guestaccount.model.Account;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileGenerator {

    public static final String TITLE = "Guest's FirstName (Required),"
            + "Guest's Last Name (Required),"
            + "Guest's Email, "
            + "Guest' Phone Number,"
            + "Guest's ID,"
            + "Guest's password,"
            + "Sponsor's First Name,"
            + "Sponsor's Last Name,"
            + "Sponsor's Email";

    /**
     * FileWriter opens the file without append, so any existing content is replaced. Returns true
     * once all rows are written and the file is closed; on an IOException it prints the trace and
     * returns false.
     */
    public static boolean writeAccountToFile(File _file, List<Account> _accountList) {
        try {
            FileWriter output = new FileWriter(_file);
            output.write(TITLE + "\n");
            for (Account current : _accountList) {
                output.write(current.getEventName() + ","
                        + current.getHelmoLocation() + ","
                        + "," // guest email
                        + "," // guest phone number
                        + current.getLogin() + "," // guest id
                        + current.getPassword() + "," // Guest Password
                        + current.getCreatorFirstName() + "," // sponsor first Name
                        + current.getCreatorLastName() + "," // sponsor last name
                        + "wifi@campus.example\n"); // sponsor email
            }
            output.close();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

}
