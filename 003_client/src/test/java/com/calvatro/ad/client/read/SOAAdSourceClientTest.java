/*
 * Checks that SOAAdSourceClient rejects missing arguments with business error codes. A helper
 * asserts that an OdyBusinessException is thrown and compares its code as a string.
 */
package com.calvatro.ad.client.read;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.OdyBusinessException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SOAAdSourceClientTest {

    private static void assertCode(String code, Executable call) {
        // assertThrows returns the thrown exception, so its code can be compared directly. A call
        // that throws nothing, or throws another type, fails here.
        assertEquals(code, assertThrows(OdyBusinessException.class, call).getCode());
    }

    @Test
    void rejectsMissingArgumentsBeforeAnyRemoteCall() {
        SOAAdSourceClient client = SOAAdSourceClient.getInstance("client-test");
        assertNotNull(client);
        assertCode("190034", () -> client.clearAdSourceCache(null));
        assertCode("190034", () -> client.clearAdBaseCache(null));
        assertCode("190035", () -> client.reSetPresetById(null));
        // Clears the SystemContext just before the list call. That call is then made with only a
        // company id set and expects a code different from the null-argument calls.
        SystemContext.clean();
        AdReadDTO dto = new AdReadDTO();
        dto.setCompanyId(1L);
        assertCode("190033", () -> client.getAdSourceList(dto));
    }
}
