/*
 * Calls the running ad service through the SOA client and checks which banner ads of page HOME_H5
 * come back and in what order. request builds the same query each time and varies only the area
 * code. The cases cover a district area, the cache setting, the gateway wrapper, label ordering, a
 * null store and an unknown area.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.client.read.SOAAdSourceClient;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.OdyBusinessException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AdDeliveryTest extends ServiceTestBase {

    /**
     * adService() runs first for its side effect of pointing the soa.url system property at this
     * test's port. Company id 1 is put on this thread's SystemContext before the client is made.
     */
    private SOAAdSourceClient client() {
        adService();
        SystemContext.setCompanyId(1L);
        return SOAAdSourceClient.getInstance("delivery-test");
    }

    private static AdReadDTO request(long areaCode) {
        AdReadDTO dto = new AdReadDTO();
        dto.setPageCode("HOME_H5");
        dto.setAdCode("banner");
        dto.setPlatform(2);
        dto.setChannelCode("110001");
        dto.setAreaCode(areaCode);
        dto.setMerchantId(-1L);
        dto.setStoreId(-1L);
        return dto;
    }

    /**
     * Throws NullPointerException if the answer has no banner key.
     */
    private static List<Long> ids(Map<String, List<AdSourceVO>> ads) {
        return ads.get("banner").stream().map(AdSourceVO::getId).collect(Collectors.toList());
    }

    private static List<String> names(Map<String, List<AdSourceVO>> ads) {
        return ads.get("banner").stream().map(AdSourceVO::getName).collect(Collectors.toList());
    }

    @Test
    void clientGetsTheDistrictParentAreaAndNationwideAdsInSortOrderWithLinksAndProducts() throws Exception {
        List<AdSourceVO> ads = client().getAdSourceList(request(330106L)).get("banner");

        // Area 330106 yields the four ids that 330100 yields in the gateway test, plus 37 at the
        // end, so ad 37 is reached only through the district.
        assertEquals(List.of(34L, 32L, 33L, 31L, 37L), ads.stream().map(AdSourceVO::getId).collect(Collectors.toList()));
        assertEquals("http://shop.local/all-h5", ads.get(0).getLinkUrl());
        assertEquals("/detail.html?itemId=1001", ads.get(1).getLinkUrl());
        assertThat(ads.get(1).getRefObject()).isNotNull();
        assertEquals("/search.html?keyword=tea", ads.get(2).getLinkUrl());
    }

    @Test
    void cachedPathKeepsServingWhatItLoadedWhenTheCacheSettingIsNotOne() throws Exception {
        // Sets useAdCache.adCacheKey to '0'. The rename of ad 31 must then stay unseen, which
        // shows that answers come from what was loaded earlier.
        JDBC.update("INSERT INTO config (config_key, config_value, type) VALUES ('useAdCache.adCacheKey', '0', -1)");
        try {
            assertThat(names(client().getAdSourceList(request(330100L)))).contains("Spring banner");
            JDBC.update("UPDATE ad_source SET name = 'Spring banner v2' WHERE id = 31");
            assertThat(names(client().getAdSourceList(request(330100L)))).contains("Spring banner").doesNotContain("Spring banner v2");
        } finally {
            // Removes the setting and restores the name, so the other tests see the seed data
            // again.
            JDBC.update("DELETE FROM config WHERE config_key = 'useAdCache.adCacheKey'");
            JDBC.update("UPDATE ad_source SET name = 'Spring banner' WHERE id = 31");
        }
    }

    @Test
    void gatewayCallAnswersTheAdsOfGetAdSourceList() throws Exception {
        InputDTO<AdReadDTO> input = new InputDTO<>();
        input.setData(request(330100L));
        OutputDTO output = client().getAdSourceListByGateWay(input);

        assertEquals("0", output.getCode());
        // The raw Map cast is needed because the raw OutputDTO's data is untyped. The gateway
        // gives the same order as the plain call for area 330100.
        assertEquals(List.of(34L, 32L, 33L, 31L), ids((Map<String, List<AdSourceVO>>) output.getData()));
    }

    @Test
    void adsWithARequestedLabelComeFirstOnceAndARequestWithoutStoreIsAnswered() throws Exception {
        AdReadDTO dto = request(330100L);
        dto.setLabels(new ArrayList<>(List.of("a", "b")));
        // With labels a and b, ad 31 moves from last (34, 32, 33, 31) to first and appears once,
        // while the other ads keep their order.
        assertEquals(List.of(31L, 34L, 32L, 33L), ids(client().getAdSourceList(dto)));
        dto.setStoreId(null);
        assertThat(client().getAdSourceList(dto)).containsKey("banner");
    }

    @Test
    void unknownAreaIsRefused() {
        // Area 999999 is refused with business code 190002 rather than answered with an empty
        // list.
        OdyBusinessException e = assertThrows(OdyBusinessException.class, () -> client().getAdSourceList(request(999999L)));
        assertEquals("190002", e.getCode());
    }
}
