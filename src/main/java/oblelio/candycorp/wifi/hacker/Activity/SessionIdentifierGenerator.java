package oblelio.candycorp.wifi.hacker.Activity;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes the password that PasswordActivity shows: a new random string of digits and lower-case
 * letters on each call.
 */
public class SessionIdentifierGenerator {

    private SecureRandom random = new SecureRandom();

    /**
     * 60 random bits written in base 32, so at most 12 characters.
     */
    public String nextSessionId() {
        return new BigInteger(60, random).toString(32);
    }
}
