/*
 * Checks how AccountGenerator builds logins and passwords when the counter or autogeneration is
 * switched off, and shows that the login length does not cut the prefix.
 */
package guestaccount.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import guestaccount.model.Account;

import java.util.List;

import org.junit.jupiter.api.Test;

class AccountGeneratorTest {

    @Test
    void withoutCounterOrAutogenerationUsesPrefixAndPassword() {
        // With the counter off, every login is the prefix exactly as given, even at 11 characters
        // against a login length of 8, and with autogeneration off every password is the given
        // one.
        List<Account> accounts = new AccountGenerator("Open Day", "Campus North", "Ann", "Smith",
                "openday2026", 8, false, "secret99", 8, false, 3).generate();

        assertEquals(3, accounts.size());
        for (Account account : accounts) {
            assertEquals("openday2026", account.getLogin());
            assertEquals("secret99", account.getPassword());
        }
    }

    @Test
    void counterWithPrefixAsLongAsLoginLengthStillNumbersLogins() {
        List<Account> accounts = new AccountGenerator("Open Day", "Campus North", "Ann", "Smith",
                "openday1", 8, true, "secret99", 8, false, 2).generate();

        // The counter is appended after the whole prefix even when the prefix already fills the
        // login length: "openday1" plus 1 gives 9 characters.
        assertEquals("openday11", accounts.get(0).getLogin());
        assertEquals("openday12", accounts.get(1).getLogin());
    }
}
