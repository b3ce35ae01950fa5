package com.calvatro.ad.service.util;

import com.calvatro.common.utils.string.StringUtil;

import javax.mail.MessagingException;

public class EmailUtilNew extends AdEmailUtil {

	public static synchronized void sendMailFromComppanyName(String title, String msgTo, Object message,String sendForm) throws MessagingException {
		// Temporarily swaps the shared static localIP as the sender name; calls take turns, and the
		// old value comes back even when sendMail throws.
		String temp = localIP;
		if(!StringUtil.isBlank(sendForm)){
			localIP = sendForm;
		}
		try {
			sendMail(title, msgTo, message);
		} finally {
			localIP = temp;
		}
	}

}
