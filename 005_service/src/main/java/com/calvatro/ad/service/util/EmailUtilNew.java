package com.calvatro.ad.service.util;

import com.calvatro.common.utils.string.StringUtil;

import javax.mail.MessagingException;

public class EmailUtilNew extends AdEmailUtil {

	public static void sendMailFromComppanyName(String title, String msgTo, Object message,String sendForm) throws MessagingException {
		// Temporarily swaps the shared static localIP as the sender name; concurrent calls can see
		// each other's value.
		String temp = localIP;
		if(!StringUtil.isBlank(sendForm)){
			localIP = sendForm;
		}
		sendMail(title, msgTo, message);
		// Not in finally, so if sendMail throws the override stays in place.
		localIP = temp;
	}

}
