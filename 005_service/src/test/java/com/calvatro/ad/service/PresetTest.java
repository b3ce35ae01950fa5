/*
 * Drives the preset features through the SOA service. It covers the preview call
 * getPresetAdSourceList at a given time, its handling of a null reference type and an unknown ad
 * code, and the background write-back of a due preset's sorts into ad_source_merchant_area. Each
 * test inserts its own rows and undoes them in finally.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.exception.OdyBusinessException;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PresetTest extends ServiceTestBase {

    /**
     * Builds a preview for company 1, HOME_H5 banner, area 330100; a null advTime is refused with
     * code 190014.
     */
    private static AdReadDTO preview(Date advTime) {
        AdReadDTO dto = new AdReadDTO();
        dto.setCompanyId(1L);
        dto.setPageCode("HOME_H5");
        dto.setAdCode("banner");
        dto.setPlatform(2);
        dto.setAreaCode(330100L);
        dto.setAdvTime(advTime);
        return dto;
    }

    @Test
    void previewOrdersTheAdsByThePresetInForce() throws Exception {
        // Preset 72 took effect an hour ago and ranks 31, 33, 32 at sorts 0 to 2. Ad 34, which the
        // preset does not list, lands second in the answer.
        JDBC.update("INSERT INTO ad_preset (id, ad_code_id, company_id, area_code, time_point, sort_json) VALUES (72, 11, 1, 330100,"
                + " NOW() - INTERVAL 1 HOUR, '{\"adPreset\":[{\"adSourceId\":31,\"sort\":0},{\"adSourceId\":33,\"sort\":1},{\"adSourceId\":32,\"sort\":2}]}')");
        try {
            List<AdSourceVO> ads = adService().getPresetAdSourceList(preview(new Date())).get("banner");
            assertEquals(List.of(31L, 34L, 33L, 32L), ads.stream().map(AdSourceVO::getId).collect(Collectors.toList()));
        } finally {
            JDBC.update("DELETE FROM ad_preset WHERE id = 72");
        }
        OdyBusinessException e = assertThrows(OdyBusinessException.class, () -> adService().getPresetAdSourceList(preview(null)));
        assertEquals("190014", e.getCode());
    }

    @Test
    void anAdWithoutReferenceTypeIsServedAndAnUnknownCodeGetsNothing() throws Exception {
        // Ad 31 with a null ref_type must still appear in both the preview and the live call. The
        // live call is given channel, merchant and store like AdDeliveryTest's request.
        JDBC.update("UPDATE ad_source SET ref_type = NULL WHERE id = 31");
        try {
            assertThat(adService().getPresetAdSourceList(preview(new Date())).get("banner")).extracting(AdSourceVO::getId).contains(31L);
            AdReadDTO now = preview(null);
            now.setChannelCode("110001");
            now.setMerchantId(-1L);
            now.setStoreId(-1L);
            assertThat(adService().getAdSourceList(now).get("banner")).extracting(AdSourceVO::getId).contains(31L);
        } finally {
            JDBC.update("UPDATE ad_source SET ref_type = 0 WHERE id = 31");
        }
        AdReadDTO unknown = preview(new Date());
        unknown.setAdCode("nosuch");
        // An unknown ad code still gets its key, mapped to an empty list.
        assertEquals(List.of(), adService().getPresetAdSourceList(unknown).get("nosuch"));
    }

    @Test
    void duePresetIsWrittenBackAndOneNotYetDueIsLeft() throws Exception {
        // Presets 73 and 77 are due now, and 74 is due four minutes later. Within the 20-second
        // wait, only 73 and 77 can be written back.
        JDBC.update("INSERT INTO ad_preset (id, ad_code_id, company_id, area_code, time_point, sort_json) VALUES"
                + " (73, 12, 2915, -1, NOW(), '{\"adPreset\":[{\"adSourceId\":35,\"sort\":7}]}'),"
                + " (74, 12, 2915, -1, NOW() + INTERVAL 4 MINUTE, '{\"adPreset\":[{\"adSourceId\":36,\"sort\":8}]}'),"
                + " (77, 11, 1, 110000, NOW(), '{\"adPreset\":[{\"adSourceId\":31,\"sort\":3}]}')");
        try {
            await().atMost(java.time.Duration.ofSeconds(20)).until(() ->
                    JDBC.queryForObject("SELECT is_write_back FROM ad_preset WHERE id = 73", Integer.class) == 1
                    && JDBC.queryForObject("SELECT is_write_back FROM ad_preset WHERE id = 77", Integer.class) == 1);
            // Row 45 now carries preset 73's sort 7 for ad 35, while preset 74 stays unwritten and
            // row 46 keeps sort 2.
            assertEquals(7, JDBC.queryForObject("SELECT sort FROM ad_source_merchant_area WHERE id = 45", Integer.class));
            assertEquals(0, JDBC.queryForObject("SELECT is_write_back FROM ad_preset WHERE id = 74", Integer.class));
            assertEquals(2, JDBC.queryForObject("SELECT sort FROM ad_source_merchant_area WHERE id = 46", Integer.class));
        } finally {
            // Preset 74 is marked deleted and reset before its row is removed, so the job's cache
            // drops it and cannot write it back during a later test.
            JDBC.update("UPDATE ad_preset SET is_deleted = 1 WHERE id = 74");
            adService().reSetPresetById(74L);
            JDBC.update("DELETE FROM ad_preset WHERE id IN (73, 74, 77)");
            JDBC.update("UPDATE ad_source_merchant_area SET sort = 1 WHERE id = 45");
        }
    }
}
