/*
 * Builds and sends one HTML message per call. mail.properties is read from the classpath on every
 * send, a JavaMail session is made from those settings, and the sender address is paired with the
 * host's IP address as its display name. Encoding and file-read failures are rethrown as
 * MessagingException, so callers handle a single checked exception type.
 */
package com.calvatro.ad.service.util;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * Sends HTML mail through JavaMail to the SMTP server of mail.smtp.host and mail.smtp.port in
 * mail.properties, from mail.from; senderName is the sender's display name.
 */
public class AdEmailUtil {

    /**
     * Resolved once, when the class loads; if the local host cannot be resolved, the display name
     * falls back to "localhost".
     */
    protected static String senderName = localAddress();

    private static String localAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    public static void sendMail(String title, String msgTo, Object message) throws MessagingException {
        Properties settings = new Properties();
        try (InputStream in = AdEmailUtil.class.getResourceAsStream("/mail.properties")) {
            if (in != null) {
                settings.load(in);
            }
            MimeMessage mail = new MimeMessage(Session.getInstance(settings));
            mail.setFrom(new InternetAddress(settings.getProperty("mail.from", "ad@localhost"), senderName, "UTF-8"));
            // msgTo may hold several comma-separated addresses. A malformed list makes parse throw
            // AddressException, which is a MessagingException.
            mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(msgTo));
            mail.setSubject(title, "UTF-8");
            mail.setContent(String.valueOf(message), "text/html;charset=UTF-8");
            Transport.send(mail);
        } catch (UnsupportedEncodingException e) {
            throw new MessagingException(e.getMessage(), e);
        } catch (IOException e) {
            throw new MessagingException("cannot read mail.properties", e);
        }
    }
}
