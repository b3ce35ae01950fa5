/*
 * Wraps a remote ad-source service behind a lazily built singleton that implements the same
 * interface. A static block loads adWebService.properties and replaces the default domain,
 * service, app name and version with any non-empty values from it. getInstance builds one client
 * profile from these statics and asks the SOA factory bean for the remote stub. It stores the stub
 * in the shared service field before publishing client. Each instance method checks or enriches
 * its argument and delegates to that stub, which stays null until getInstance has succeeded.
 */
package com.calvatro.ad.client.read;

import com.calvatro.ad.client.ConfigUtil;
import com.calvatro.ad.interfaces.read.SOAAdSourceService;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceOutDTO;
import com.calvatro.ad.model.vo.AdSourceVO;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.SoaClientFactoryBean;
import com.calvatro.soa.common.dto.ClientProfile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;

public class SOAAdSourceClient implements SOAAdSourceService{
    /**
     * These defaults stay in force when the matching property is missing or empty; the two
     * timeouts are never read from the file.
     */
    static String _domainName = "search";
    static String _serviceName = "SOAAdSourceService";
    static String _serviceAppName = "ad-whale";
    static String _serviceVersion = "0.1";
    static Long _timeout = 6000L;
    static Long _readTimeout = 3000L;
    static String soa_config_file_name = "adWebService.properties";

    static {
        // The file is loaded first so the lookups below can see its keys.
        ConfigUtil.loadPropertiesFile(soa_config_file_name);
        String domainName = ConfigUtil.get("ad.web.soa.domainName");
        // isNotEmpty treats both null and "" as absent, so a blank value keeps the default.
        if (StringUtils.isNotEmpty(domainName)) {
            _domainName = domainName;
        }
        String serviceName = ConfigUtil.get("ad.web.soa.serviceName");
        if (StringUtils.isNotEmpty(serviceName)) {
            _serviceName = serviceName;
        }
        String serviceAppName = ConfigUtil.get("ad.web.soa.serviceAppName");
        if (StringUtils.isNotEmpty(serviceAppName)) {
            _serviceAppName = serviceAppName;
        }
        String serviceVersion = ConfigUtil.get("ad.web.soa.serviceVersion");
        if (StringUtils.isNotEmpty(serviceVersion)) {
            _serviceVersion = serviceVersion;
        }
    }

    /**
     * client is volatile, so a thread that reads it as non-null also sees the service value
     * written before it.
     */
    static volatile SOAAdSourceClient client = null;

    private static Lock lock = new ReentrantLock();

    private static volatile SOAAdSourceService service = null;

    public static SOAAdSourceClient getInstance(String clientName) {
        return getInstance(clientName, _timeout, _readTimeout);
    }

    /**
     * Only the name is passed on, so the given timeout is dropped as well.
     */
    public static SOAAdSourceClient getInstance(String clientName, Long timeout) {
        return getInstance(clientName);
    }

    /**
     * The timeouts always come from the static configuration; the passed values are not used.
     */
    public static SOAAdSourceClient getInstance(String clientName, Long timeout, Long readTimeout) {

        // The null check is repeated inside the lock, so concurrent first calls build one profile
        // and factory; service is set before client is published.
        if (client == null) {
            lock.lock();
            try {
                // A thread that waited on the lock finds the client built by the first thread and
                // returns it without building a second stub.
                if (client != null) {
                    return client;
                }
                ClientProfile profile = new ClientProfile();
                profile.setDomainName(_domainName);
                profile.setServiceAppName(_serviceAppName);
                profile.setClientAppName(clientName);
                profile.setServiceName(_serviceName);
                profile.setServiceVersion(_serviceVersion);
                profile.setTimeout(_timeout);
                profile.setReadTimeout(_readTimeout);
                profile.setClientThrottle(false);
                profile.setRedoAble(true);

                Object obj = new SoaClientFactoryBean(SOAAdSourceService.class, profile).getObject();

                // If the factory returns null, client stays null, this call returns null and the
                // next call tries the build again.
                if (obj != null) {
                    service = (SOAAdSourceService) obj;
                    client = new SOAAdSourceClient();
                }
            } catch (Exception e) {
                // Build failures are logged rather than thrown, so the caller sees a null return
                // instead of an exception.
                OdyExceptionFactory.log(e);
            } finally {
                lock.unlock();
            }
        }

        return client;
    }

    @Override
    public Map<String, List<AdSourceVO>> getAdSourceList(AdReadDTO adReadDTO) throws Exception {
        // The company id from the current SystemContext is written into the caller's DTO,
        // replacing any value it held. Without a company id, a business exception is thrown and no
        // remote call is made.
        if(SystemContext.getCompanyId() != null){
            adReadDTO.setCompanyId(SystemContext.getCompanyId());
            return service.getAdSourceList(adReadDTO);
        }
        throw OdyExceptionFactory.businessException("190033");
    }

    public Map<String, List<AdSourceVO>> getPresetAdSourceList(AdReadDTO adReadDTO) throws Exception {
        return null;
    }

    @Override
    public void clearAdSourceCache(Long adCodeId) throws Exception {
        // A null id is rejected locally with a business exception before any remote call.
        if (adCodeId == null) {
            throw OdyExceptionFactory.businessException("190034");
        }
        service.clearAdSourceCache(adCodeId);
    }

    @Override
    public void clearAdBaseCache(Long adCodeId) throws Exception {
        if (adCodeId == null) {
            throw OdyExceptionFactory.businessException("190034");
        }
        service.clearAdBaseCache(adCodeId);
    }

    @Override
    public void reSetPresetById(Long presetId) throws Exception {
        // A null preset id is likewise rejected before reaching the remote service.
        if (presetId == null) {
            throw OdyExceptionFactory.businessException("190035");
        }
        service.reSetPresetById(presetId);
    }

    @Override
    public OutputDTO getAdSourceListByGateWay(InputDTO<AdReadDTO> inputDTO) throws Exception {
        // The input is passed through unchanged, with none of the company id stamping done in
        // getAdSourceList.
        return service.getAdSourceListByGateWay(inputDTO);
    }

    @Override
    public OutputDTO<AdSourceOutDTO> getAdSourceListByParam(InputDTO<AdReadDTO> inputDTO) throws Exception {
        return service.getAdSourceListByParam(inputDTO);
    }
}
