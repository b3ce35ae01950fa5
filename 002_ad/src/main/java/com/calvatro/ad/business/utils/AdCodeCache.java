/*
 * Keeps, for each ids string and each platform, two parallel lists of name and code builders.
 * addCache appends a pair and returns its two slot indexes. removeCache takes those same indexes
 * back and nulls the slots. Both methods change the maps and the shared counter only while holding
 * writeLock. removeCache needs ids and platform that addCache has already stored, because it looks
 * them up without null checks. Example: two adds under "a" and platform 1 return [0,0] and then
 * [1,1]. Removing [0,0] leaves [null, n2] and count 1. Removing [1,1] brings count to 0 and clears
 * both lists.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.common.utils.object.ObjectUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.stereotype.Component;

@Component
public class AdCodeCache {
    /**
     * Keyed by ids, then platform. Slots are nulled in place rather than removed, so indexes
     * handed out earlier stay valid until the list is cleared.
     */
    private Map<String, Map<Integer, List<StringBuilder>>> nameCaches;
    private Map<String, Map<Integer, List<StringBuilder>>> codeCashes;
    /**
     * Counts successful adds minus removes across every ids and platform. It is not kept per key.
     */
    private int count = 0;

    private ReentrantLock writeLock ;

    public AdCodeCache(){
        this.nameCaches = new HashMap<>();
        this.codeCashes = new HashMap<>();
        this.writeLock = new ReentrantLock();
    }

    /**
     * Returns {name index, code index}, or null when nameCache or codeCache is already in its
     * list. StringBuilder does not override equals, so a duplicate here means the very same
     * instance.
     */
    public int[] addCache(String ids, Integer platform, StringBuilder nameCache, StringBuilder codeCache) throws Exception {
        try {
            writeLock.lock();
            int[] res = new int[2];
            Map<Integer, List<StringBuilder>> companyNameMap = this.nameCaches.get(ids);
            Map<Integer, List<StringBuilder>> companyCodeMap = this.codeCashes.get(ids);
            List<StringBuilder> nameList;
            List<StringBuilder> codeList;
            // A new map or list always gives index 0. After a clear, the next add also gets index
            // 0, because the list size is 0.
            if (ObjectUtil.isBlank(companyNameMap)) {
                companyNameMap = new HashMap<>();
                nameList = new LinkedList<>();
                nameList.add(nameCache);
                companyNameMap.put(platform, nameList);
                this.nameCaches.put(ids, companyNameMap);
                res[0] = 0;
            } else {
                nameList = companyNameMap.get(platform);
                if (ObjectUtil.isBlank(nameList)) {
                    nameList = new LinkedList<>();
                    nameList.add(nameCache);
                    companyNameMap.put(platform, nameList);
                    res[0] = 0;
                } else {
                    for(StringBuilder s : nameList) {
                        if(nameCache.equals(s)) {
                            // Returns before the code list is touched and before count changes, so
                            // a duplicate name leaves the cache unchanged.
                            return null;
                        }
                    }
                    nameList.add(nameCache);
                    res[0] = nameList.size() - 1;
                }
            }
            if (ObjectUtil.isBlank(companyCodeMap)) {
                companyCodeMap = new HashMap<>();
                codeList = new LinkedList<>();
                codeList.add(codeCache);
                companyCodeMap.put(platform, codeList);
                this.codeCashes.put(ids, companyCodeMap);
                res[1] = 0;
            } else {
                codeList = companyCodeMap.get(platform);
                if (ObjectUtil.isBlank(codeList)) {
                    codeList = new LinkedList<>();
                    codeList.add(codeCache);
                    companyCodeMap.put(platform, codeList);
                    res[1] = 0;
                } else {
                    for(StringBuilder s : codeList) {
                        if(codeCache.equals(s)) {
                            // nameCache has already been added to its list; it is taken out again
                            // so that the name and code lists stay in step.
                            nameList.remove(nameList.size() - 1);
                            return null;
                        }
                    }
                    codeList.add(codeCache);
                    res[1] = codeList.size() - 1;
                }
            }
            // Incremented only after both builders were stored, so each non-null result matches
            // exactly one expected removeCache call.
            count++;
            return res;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * The indexes must be an array returned by addCache for the same ids and platform. Stale
     * indexes from before a clear point past the list end.
     */
    public void removeCache(String ids, Integer platform, int[] indexes) throws Exception {
        try{
            writeLock.lock();
            this.nameCaches.get(ids).get(platform).set(indexes[0], null);
            this.codeCashes.get(ids).get(platform).set(indexes[1], null);
            // This ids and platform's lists are emptied when the global count reaches zero or when
            // all of their slots have been cleared.
            if (--count == 0 || this.nameCaches.get(ids).get(platform).stream().allMatch(Objects::isNull)) {
                this.nameCaches.get(ids).get(platform).clear();
                this.codeCashes.get(ids).get(platform).clear();
            }
        }finally {
            writeLock.unlock();
        }
    }
}
