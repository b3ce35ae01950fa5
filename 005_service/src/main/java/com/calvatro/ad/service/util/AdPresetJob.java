/*
 * Applies the presets returned by getAdPresetMapByNow. A daemon thread polls every five seconds,
 * flattens the returned map into one list and hands it to writeBackSort. For each preset,
 * writeBackSort widens the preset's area code to related areas through AreaReadManage and writes
 * each ad source's sort value for those areas. It then marks the preset as written back and clears
 * the related caches.
 */
package com.calvatro.ad.service.util;

import com.calvatro.ad.business.read.manage.AdSourceReadManage;
import com.calvatro.ad.business.read.manage.AreaReadManage;
import com.calvatro.ad.business.write.manage.AdSourceWriteManage;
import com.calvatro.ad.model.po.AdPresetPO;
import com.calvatro.ad.model.po.AreaPO;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AdPresetJob {

	static Logger log = LoggerFactory.getLogger(AdPresetJob.class);
	@Autowired
	private AdSourceReadManage adSourceReadManageImpl;
	@Autowired
	private AdSourceWriteManage adSourceWriteManage;
	@Autowired
	private AreaReadManage areaReadManage;

	private void initPresetThread() {

		Thread presetThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Any Throwable is logged and the sleep in finally still runs, so polling
				// continues every 5000 ms after a failure; an interrupt is only logged and does
				// not end the loop.
				while (true) {
					try {
						Map<Date, List<AdPresetPO>> adPresetMap = adSourceReadManageImpl.getAdPresetMapByNow();
						if (adPresetMap != null && adPresetMap.size() > 0) {
							List<AdPresetPO> sortList = new ArrayList<AdPresetPO>();
							for (Map.Entry<Date, List<AdPresetPO>> entry : adPresetMap.entrySet()) {
								sortList.addAll(entry.getValue());
							}
							if (sortList.size() > 0) {
								writeBackSort(sortList);
							}
						}
					} catch (Throwable e) {
						log.error(e.getMessage(), e);
					} finally {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							log.error(e.getMessage(), e);
						}
					}
				}
			}
		});
		presetThread.setName("presetThread");
		// As a daemon thread it does not keep the JVM alive.
		presetThread.setDaemon(true);
		presetThread.start();
		log.info("presetThread start-----");
	}

	private void writeBackSort(List<AdPresetPO> adPreset) {
		if (adPreset == null || CollectionUtils.isEmpty(adPreset)) {
			return;
		}
		// 按时间点倒序排列,时间大的先回写
		Collections.sort(adPreset, new Comparator<AdPresetPO>() {
			@Override
			public int compare(AdPresetPO o1, AdPresetPO o2) {
				if (o1.getTimePoint().before(o2.getTimePoint()))
					return 1;
				if (o1.getTimePoint().after(o2.getTimePoint()))
					return -1;
				return 0;
			}

		});
		for (AdPresetPO po : adPreset) {
			String sortJson = po.getSortJson();
			Map<String, Object> param = new HashMap<String, Object>();
			// The list always starts with the preset's own area code, even when getArea finds
			// nothing.
			List<Long> areaCodes = new ArrayList<Long>();
			Long areaCode = po.getAreaCode();
			AreaPO areaPO = areaReadManage.getArea(areaCode);
			areaCodes.add(areaCode);
			if (areaPO != null) {
				if (areaReadManage.isMunicipalities(areaPO)) {
					if (areaPO.getLevel() == 1) {
						// For a top-level municipality the first child, if it has one, replaces it,
						// so its code and that child's children are added.
						List<AreaPO> kids = areaReadManage.getChildrens(areaPO.getCode());
						if (CollectionUtils.isNotEmpty(kids)) {
							areaPO = kids.get(0);
							areaCodes.add(areaPO.getCode());
						}
					} else {
						// A municipality at any other level adds its parent's code, then its own
						// children; for example, level-2 B with parent A and child C gives [B, A,
						// C].
						areaCodes.add(areaPO.getParentCode());
					}
					List<AreaPO> childList = areaReadManage.getChildrens(areaPO.getCode());
					if (CollectionUtils.isNotEmpty(childList)) {
						for (AreaPO po1 : childList) {
							areaCodes.add(po1.getCode());
						}
					}
				} else if (areaPO.getLevel() >= 1) {
					List<AreaPO> childList = areaReadManage.getChildrens(areaPO.getCode());
					if (CollectionUtils.isNotEmpty(childList)) {
						for (AreaPO po1 : childList) {
							areaCodes.add(po1.getCode());
						}
					}
				}
			}
			param.put("areaCodes", areaCodes);
			// A null sortJson leaves the preset unwritten and unmarked.
			if (sortJson != null) {
				try {
					JSONObject sort = new JSONObject(sortJson);
					// A missing adPreset key throws JSONException, which is caught below, so that
					// preset gets no updates and is not marked.
					JSONArray sortList = (JSONArray) sort.get("adPreset");
					if (sortList != null) {
						for (int i = 0; i < sortList.length(); i++) {
							JSONObject sortItem = sortList.getJSONObject(i);
							// param is reused: areaCodes stays the same while each item overwrites
							// id and sort, and a failed update is logged without stopping the
							// rest.
							param.put("id", sortItem.get("adSourceId"));
							param.put("sort", sortItem.get("sort"));
							try {
								adSourceWriteManage.updateAdSourceSortByAreaCodes(param);
							} catch (Exception e) {
								OdyExceptionFactory.log(e);
								log.error(e.getMessage(), e);
							}
						}
						try {
							// Runs once every item has been tried, even if some failed; if one of
							// these three calls throws, the later ones are skipped.
							adSourceWriteManage.updateWriteBack(po.getId());
							adSourceReadManageImpl.reSetPresetById(po.getId());
							adSourceReadManageImpl.clearAdSourceCache(po.getAdCodeId());
						} catch (Exception e) {
							OdyExceptionFactory.log(e);
							log.error(e.getMessage(), e);
						}
					}
				} catch (JSONException e) {
					log.error(e.getMessage(), e);
					OdyExceptionFactory.log(e);
				}
			}
		}
	}


}
