/*
 * Waits up to 50 seconds for the expiry jobs to deliver their mails to GreenMail, then checks
 * recipients and body fragments.
 */
package com.calvatro.ad.service;

import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertFalse;

class ExpiryMailTest extends ServiceTestBase {

    /**
     * Only the first recipient is compared. A failure reading the content is rethrown unchecked so
     * the lambda can be passed to anyMatch.
     */
    private static boolean received(String to, String fragment) {
        return Arrays.stream(MAIL.getReceivedMessages()).anyMatch(message -> {
            try {
                return message.getAllRecipients()[0].toString().equals(to) && message.getContent().toString().contains(fragment);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void ownerAndAdminAreMailedAboutTheAdThatSoonExpires() {
        await().atMost(Duration.ofSeconds(50)).until(() -> received("owner@localhost", "<td>Tea promo</td>")
                && received("owner@localhost", "<td>20小时</td>")
                && received("owner@localhost", "广告名称 : Tea promo") && received("ad-admin@localhost", "Tea promo")
                && received("a-owner@localhost", "将于3天"));
        // The owner must get nothing about Spring banner and no mail with the 将于 fragment, which
        // only a-owner is expected to receive.
        assertFalse(received("owner@localhost", "Spring banner") || received("owner@localhost", "将于"));
    }
}
