/*
 * Turns a ConditionValueDTO into a comparison object, either for ad profile fields or for
 * community profile fields.
 */
package com.calvatro.ad.business.remote;

import com.calvatro.ad.business.remote.model.ADProfileFieldCompare;
import com.calvatro.ad.business.remote.model.CommunityProfileFieldCompare;
import com.calvatro.ad.model.dto.ConditionValueDTO;

public interface ConditionService {

    ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO conditionValueDTO);

    CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO conditionValueDTO);
}
