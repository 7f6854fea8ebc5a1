/*
 * Holds one guest account as plain mutable strings: the event and location it was made for, its
 * creator's first and last name, and the login and password. AccountGenerator builds these through
 * the six-argument constructor, LoginTableModel reads them for display, and FileGenerator writes
 * them out as CSV rows.
 */
package guestaccount.model;

public class Account {

    private String eventName;
    private String helmoLocation;
    private String creatorFirstName;
    private String creatorLastName;
    private String login;
    private String password;

    /**
     * Leaves every field null until the setters run. A null read here shows up as the text null in
     * a CSV row, because string concatenation prints it that way.
     */
    public Account() {

    }

    public Account(String _event, String _location, String _creatorFN,
            String _creatorLN, String _login, String _password) {
        this.eventName = _event;
        this.helmoLocation = _location;
        this.creatorFirstName = _creatorFN;
        this.creatorLastName = _creatorLN;
        this.login = _login;
        this.password = _password;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHelmoLocation() {
        return helmoLocation;
    }

    public String getCreatorFirstName() {
        return creatorFirstName;
    }

    public String getCreatorLastName() {
        return creatorLastName;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setEventName(String _event) {
        this.eventName = _event;
    }

    public void setHelmoLocation(String _location) {
        this.helmoLocation = _location;
    }

    public void setCreatorFirstName(String _first) {
        this.creatorFirstName = _first;
    }

    public void setCreatorLastName(String _last) {
        this.creatorLastName = _last;
    }

    public void setLogin(String _login) {
        this.login = _login;
    }

    public void setPassword(String _password) {
        this.password = _password;
    }

}
