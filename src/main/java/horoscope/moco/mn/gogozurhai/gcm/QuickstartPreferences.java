/*
 * Defines two package-private string constants meant to be shared as keys.
 */
package horoscope.moco.mn.gogozurhai.gcm;

class QuickstartPreferences {

    static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    static final String REGISTRATION_COMPLETE = "registrationComplete";
}
