package com.calvatro.user.client.api;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.DomainInfoDTO;
import com.calvatro.user.client.model.dto.MerchantInfoDTO;
import com.calvatro.user.client.model.dto.UserInfo;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sign-in service: fills the containers and the SystemContext of each web request
 * from headers X-Company-Id, X-User-Id, X-Username, X-Platform-Id (2 = merchant login) and
 * X-Merchant-Ids (comma-separated), each falling back to setting user.companyId, user.id,
 * user.username, user.platformId or user.merchantIds.
 */
@Component
public class SignInFilter extends OncePerRequestFilter {

    private final Environment environment;

    public SignInFilter(Environment environment) {
        this.environment = environment;
    }

    private String value(HttpServletRequest request, String header, String setting) {
        String value = request.getHeader(header);
        return value != null ? value : environment.getProperty(setting);
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String companyId = value(request, "X-Company-Id", "user.companyId");
        String userId = value(request, "X-User-Id", "user.id");
        String platformId = value(request, "X-Platform-Id", "user.platformId");
        String merchantIds = value(request, "X-Merchant-Ids", "user.merchantIds");
        DomainContainer.COMPANY_ID.set(companyId == null ? null : Long.valueOf(companyId));
        SystemContext.setCompanyId(DomainContainer.getCompanyId());
        SystemContext.setLocale(request.getLocale().toString());
        UserInfo user = new UserInfo();
        user.setUserId(userId == null ? null : Long.valueOf(userId));
        user.setUsername(value(request, "X-Username", "user.username"));
        EmployeeContainer.USER_INFO.set(user);
        DomainInfoDTO domainInfo = new DomainInfoDTO();
        domainInfo.setPlatformId(platformId == null ? null : Integer.valueOf(platformId));
        UserContainer.DOMAIN_INFO.set(domainInfo);
        List<AuthMerchantDTO> merchants = new ArrayList<>();
        for (String id : merchantIds == null ? new String[0] : merchantIds.split(",")) {
            if (!id.trim().isEmpty()) {
                AuthMerchantDTO merchant = new AuthMerchantDTO();
                merchant.setMerchantId(Long.valueOf(id.trim()));
                merchants.add(merchant);
            }
        }
        MerchantInfoDTO merchantInfo = new MerchantInfoDTO();
        merchantInfo.setAuthMerchantList(merchants);
        UserContainer.MERCHANT_INFO.set(merchantInfo);
        try {
            chain.doFilter(request, response);
        } finally {
            DomainContainer.COMPANY_ID.remove();
            EmployeeContainer.USER_INFO.remove();
            UserContainer.DOMAIN_INFO.remove();
            UserContainer.MERCHANT_INFO.remove();
            SystemContext.clean();
        }
    }
}
