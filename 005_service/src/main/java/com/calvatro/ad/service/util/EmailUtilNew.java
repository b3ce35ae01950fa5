package com.calvatro.ad.service.util;

import com.calvatro.common.utils.string.StringUtil;

import javax.mail.MessagingException;

public class EmailUtilNew extends AdEmailUtil {

	public static synchronized void sendMailFromCompanyName(String title, String msgTo, Object message,String sendFrom) throws MessagingException {
		// Temporarily swaps the company name into the shared static senderName; calls take turns, and the
		// old value comes back even when sendMail throws.
		String defaultName = senderName;
		if(!StringUtil.isBlank(sendFrom)){
			senderName = sendFrom;
		}
		try {
			sendMail(title, msgTo, message);
		} finally {
			senderName = defaultName;
		}
	}

}
