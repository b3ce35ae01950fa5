package com.calvatro.search.whale.common.util;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the search client's mail helper: sends an HTML mail through JavaMail to the
 * SMTP server of mail.smtp.host and mail.smtp.port in the classpath file mail.properties, from
 * mail.from.
 */
public class EmailUtil {

    public static void sendMail(String subject, String to, Object body) throws MessagingException, IOException {
        Properties settings = new Properties();
        try (InputStream in = EmailUtil.class.getResourceAsStream("/mail.properties")) {
            if (in != null) {
                settings.load(in);
            }
        }
        MimeMessage message = new MimeMessage(Session.getInstance(settings));
        message.setFrom(new InternetAddress(settings.getProperty("mail.from", "ad@localhost")));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject, "UTF-8");
        message.setContent(String.valueOf(body), "text/html;charset=UTF-8");
        Transport.send(message);
    }
}
