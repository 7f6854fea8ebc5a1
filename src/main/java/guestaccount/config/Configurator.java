/*
 * Holds the program's settings and user-interface text, read from an XML document whose root
 * element is "configuration". With field access, each field binds to the XML elements named after
 * it, and an array field collects its repeated elements in document order. Each lang* array holds
 * one entry per language. The int defaultLanguage selects which entry every lang* getter returns,
 * so the same index must mean the same language in every array. Instances are built only through
 * UnmarshallFromXML; the getters then just read the bound data.
 */
package guestaccount.config;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Configuration container
 * 
 */
// Define marshalling/unmarshalling behaviour
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="configuration")
public class Configurator {
    
    /**
     * Each repeated helmoLocation element becomes one entry; Program adds each entry, in order, as
     * a location choice on the main form.
     */
    @XmlElement(required=true)
    private String[] helmoLocation;
    /**
     * Resource paths that Program resolves with getResource and loads into window icon images.
     */
    @XmlElement(required=true)
    private String[] iconDefaultPath;
    /**
     * Zero-based index shared by every lang* getter. With two entries per array, 0 picks the first
     * and 1 the second.
     */
    @XmlElement(required=true)
    private int defaultLanguage;
    /**
     * The lang* arrays below are parallel: entry i of each one is the text for language i.
     */
    @XmlElement(required=true)
    private String[] langGuestInfo;
    @XmlElement(required=true)
    private String[] langEventName;
    @XmlElement(required=true)
    private String[] langLocation;
    @XmlElement(required=true)
    private String[] langCreatorFirstName;
    @XmlElement(required=true)
    private String[] langCreatorLastName;
    @XmlElement(required=true)
    private String[] langLoginPrefix;
    @XmlElement(required=true)
    private String[] langLoginLength;
    @XmlElement(required=true)
    private String[] langIncludeCounter;
    @XmlElement(required=true)
    private String[] langPassword;
    @XmlElement(required=true)
    private String[] langPasswordLength;
    @XmlElement(required=true)
    private String[] langAutogenerate;
    @XmlElement(required=true)
    private String[] langQuantity;
    @XmlElement(required=true)
    private String[] langGenerate;
    @XmlElement(required=true)
    private String[] langLoginOutput;
    @XmlElement(required=true)
    private String[] langAbout;
    @XmlElement(required=true)
    private String[] langSaveToFile;
    @XmlElement(required=true)
    private String[] langQuit;
    @XmlElement(required=true)
    private String[] langEventNameRequired;
    @XmlElement(required=true)
    private String[] langCreatorNameRequired;
    @XmlElement(required=true)
    private String[] langLocationRequired;
    @XmlElement(required=true)
    private String[] langLoginPrefixRequired;
    @XmlElement(required=true)
    private String[] langLoginPrefixSize;
    @XmlElement(required=true)
    private String[] langPasswordRequired;
    @XmlElement(required=true)
    private String[] langPasswordMinLength;
    @XmlElement(required=true)
    private String[] langValidationError;
    @XmlElement(required=true)
    private String[] langFileOverride;
    @XmlElement(required=true)
    private String[] langConfirmation;
    @XmlElement(required=true)
    private String[] langExportOK;
    @XmlElement(required=true)
    private String[] langExportKO;
    @XmlElement(required=true)
    private String[] langAbortedByUser;

    /**
     * Returns the bound array itself, so changes made by a caller show up in this configurator.
     */
    public String[] getHelmoLocation() {
        return helmoLocation;
    }

    public String[] getIconDefaultPath() {
        return iconDefaultPath;
    }

    public int getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Returns the entry at defaultLanguage, or null when the index is not less than the array
     * length. For example, with two entries and defaultLanguage 2, the result is null. Every lang*
     * getter below follows this pattern.
     */
    public String getLangGuestInfo() {
        return defaultLanguage < langGuestInfo.length ? langGuestInfo[defaultLanguage] : null;
    }

    public String getLangEventName() {
        return defaultLanguage < langEventName.length ? langEventName[defaultLanguage] : null;
    }

    public String getLangLocation() {
        return defaultLanguage < langLocation.length ? langLocation[defaultLanguage] : null;
    }

    public String getLangCreatorFirstName() {
        return defaultLanguage < langCreatorFirstName.length ? langCreatorFirstName[defaultLanguage] : null;
    }

    public String getLangCreatorLastName() {
        return defaultLanguage < langCreatorLastName.length ? langCreatorLastName[defaultLanguage] : null;
    }

    public String getLangLoginPrefix() {
        return defaultLanguage < langLoginPrefix.length ? langLoginPrefix[defaultLanguage] : null;
    }

    public String getLangLoginLength() {
        return defaultLanguage < langLoginLength.length ? langLoginLength[defaultLanguage] : null;
    }

    public String getLangIncludeCounter() {
        return defaultLanguage < langIncludeCounter.length ? langIncludeCounter[defaultLanguage] : null;
    }

    public String getLangPassword() {
        return defaultLanguage < langPassword.length ? langPassword[defaultLanguage] : null;
    }

    public String getLangPasswordLength() {
        return defaultLanguage < langPasswordLength.length ? langPasswordLength[defaultLanguage] : null;
    }

    public String getLangAutogenerate() {
        return defaultLanguage < langAutogenerate.length ? langAutogenerate[defaultLanguage] : null;
    }

    public String getLangQuantity() {
        return defaultLanguage < langQuantity.length ? langQuantity[defaultLanguage] : null;
    }

    public String getLangGenerate() {
        return defaultLanguage < langGenerate.length ? langGenerate[defaultLanguage] : null;
    }

    public String getLangLoginOutput() {
        return defaultLanguage < langLoginOutput.length ? langLoginOutput[defaultLanguage] : null;
    }

    public String getLangAbout() {
        return defaultLanguage < langAbout.length ? langAbout[defaultLanguage] : null;
    }

    public String getLangSaveToFile() {
        return defaultLanguage < langSaveToFile.length ? langSaveToFile[defaultLanguage] : null;
    }

    public String getLangQuit() {
        return defaultLanguage < langQuit.length ? langQuit[defaultLanguage] : null;
    }

    public String getLangEventNameRequired() {
        return defaultLanguage < langEventNameRequired.length ? langEventNameRequired[defaultLanguage] : null;
    }

    public String getLangCreatorNameRequired() {
        return defaultLanguage < langCreatorNameRequired.length ? langCreatorNameRequired[defaultLanguage] : null;
    }

    public String getLangLocationRequired() {
        return defaultLanguage < langLocationRequired.length ? langLocationRequired[defaultLanguage] : null;
    }

    public String getLangLoginPrefixRequired() {
        return defaultLanguage < langLoginPrefixRequired.length ? langLoginPrefixRequired[defaultLanguage] : null;
    }

    public String getLangLoginPrefixSize() {
        return defaultLanguage < langLoginPrefixSize.length ? langLoginPrefixSize[defaultLanguage] : null;
    }

    public String getLangPasswordRequired() {
        return defaultLanguage < langPasswordRequired.length ? langPasswordRequired[defaultLanguage] : null;
    }

    public String getLangPasswordMinLength() {
        return defaultLanguage < langPasswordMinLength.length ? langPasswordMinLength[defaultLanguage] : null;
    }

    public String getLangValidationError() {
        return defaultLanguage < langValidationError.length ? langValidationError[defaultLanguage] : null;
    }

    public String getLangFileOverride() {
        return defaultLanguage < langFileOverride.length ? langFileOverride[defaultLanguage] : null;
    }

    public String getLangConfirmation() {
        return defaultLanguage < langConfirmation.length ? langConfirmation[defaultLanguage] : null;
    }

    /**
     * The XML text carries a line break as the two characters backslash and n. The replace turns
     * each pair into a real newline so the dialog message can span several lines.
     */
    public String getLangExportOK() {
        return defaultLanguage < langExportOK.length ? langExportOK[defaultLanguage].replace("\\n", "\n") : null;
    }

    /**
     * The same escape handling as getLangExportOK, applied to the export failure message.
     */
    public String getLangExportKO() {
        return defaultLanguage < langExportKO.length ? langExportKO[defaultLanguage].replace("\\n", "\n") : null;
    }

    public String getLangAbortedByUser() {
        return defaultLanguage < langAbortedByUser.length ? langAbortedByUser[defaultLanguage] : null;
    }

    /**
     * Parses the whole stream into a new Configurator, or returns null on any failure. Program
     * checks for null and ends with a fatal error.
     */
    public static Configurator UnmarshallFromXML(InputStream _source) {
        try {
            // The context is built from this class alone, so only the annotations above decide how
            // the XML maps to fields.
            JAXBContext context = JAXBContext.newInstance(Configurator.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            
            // The cast matches the XmlRootElement declared on this class.
            return (Configurator)unmarshaller.unmarshal(_source);
        } catch (Exception ex) {
            // Every exception, whether from the XML or from JAXB setup, is printed here and not
            // rethrown.
            ex.printStackTrace();
        }
        // Reached only when unmarshalling failed, so null here always means the configuration
        // could not be read.
        return null;
    }

}
