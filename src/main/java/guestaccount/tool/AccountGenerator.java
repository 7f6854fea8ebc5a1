/*
 * Builds a batch of guest accounts that share one event, location and creator and differ only in
 * login and password. generate() makes quantity accounts in order. Each login is the bare prefix
 * or the prefix plus a zero-padded counter starting at 1. Each password is a fixed default or a
 * random number of passwordLength digits drawn from a shared SecureRandom.
 */
package guestaccount.tool;

import guestaccount.model.Account;

import java.security.SecureRandom;
import java.util.ArrayList;

public class AccountGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    private String eventName;
    private String helmoLocation;
    private String creatorFirstName;
    private String creatorLastName;

    private String loginPrefix;
    private int loginLength;
    private boolean loginIncludeCounter;
    private String passwordDefault;
    private int passwordLength;
    private boolean passwordAutoGeneration;

    private int quantity;

    public AccountGenerator() {

    }

    public AccountGenerator(String _event, String _location, String _creatorFN,
            String _creatorLN, String _login, int _loginLength, boolean _loginCounter,
            String _password, int _passwordLength, boolean _passwordAuto, int _quantity) {
        this.eventName = _event;
        this.helmoLocation = _location;
        this.creatorFirstName = _creatorFN;
        this.creatorLastName = _creatorLN;
        this.loginPrefix = _login;
        this.loginLength = _loginLength;
        this.loginIncludeCounter = _loginCounter;
        this.passwordDefault = _password;
        this.passwordLength = _passwordLength;
        this.passwordAutoGeneration = _passwordAuto;
        this.quantity = _quantity;
    }

    public ArrayList<Account> generate() {
        ArrayList<Account> listAccount = new ArrayList<>();
        int counter = 1;
        // With passwordLength 6, minValue is 100000 and maxValue is 999999. Since nextDouble is
        // below 1, each result lands in 100000 to 999998, which is always six digits.
        long minValue = (long) Math.pow(10, passwordLength - 1);
        long maxValue = (long) Math.pow(10, passwordLength) - 1;
        // The pad width is loginLength minus the prefix length, at least 1. For example, prefix
        // guest with loginLength 8 and counter 7 gives guest007, while an 8-character prefix gives
        // the bare counter. Without the counter, every account gets the same login.
        for (int i = 0; i < quantity; i++) {
            // generation du login de l'utilisateur
            String login = loginIncludeCounter
                    ? loginPrefix + String.format("%0" + Math.max(1, loginLength - loginPrefix.length()) + "d", counter) : loginPrefix;
            // generation du password de l'utilisateur
            long password = (long) (minValue + RANDOM.nextDouble() * (maxValue - minValue));
            // creation d'un nouveau compte en fonction des valeurs générées
            Account account = new Account(eventName, helmoLocation, creatorFirstName, creatorLastName,
                    login, (passwordAutoGeneration ? Long.toString(password) : passwordDefault));
            // le compte est ajouté à la liste 
            listAccount.add(account);
            counter++;
        }
        return listAccount;
    }

}
