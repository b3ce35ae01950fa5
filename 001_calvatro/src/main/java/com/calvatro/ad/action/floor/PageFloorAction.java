/*
 * Spring MVC controller under /floor that serves JSON endpoints for page floors, their channels
 * and their sort numbers. Every query and uniqueness check is handed to AdBaseReadManage, and
 * every write is handed to AdBaseWriteManage. Most write endpoints copy the current employee from
 * EmployeeContainer onto the incoming DTO as creator and updater before delegating. A rejected
 * request gets a failReturnObject message, and a result gets a successReturnObject, both inherited
 * from BaseAction. A null request body on the guarded endpoints throws a business exception
 * instead. The standalone check endpoints answer the same questions the save endpoints ask, and
 * saveFloor repeats its code and name checks itself before writing.
 */
package com.calvatro.ad.action.floor;

import com.calvatro.ad.business.read.manage.AdBaseReadManage;
import com.calvatro.ad.business.write.manage.AdBaseWriteManage;
import com.calvatro.ad.model.dto.FloorChannelDTO;
import com.calvatro.ad.model.dto.FloorChannelWriteDTO;
import com.calvatro.ad.model.dto.FloorDTO;
import com.calvatro.ad.model.dto.FloorReadDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PlatformChannelDTO;
import com.calvatro.ad.model.po.FloorPO;
import com.calvatro.ad.web.util.BaseAction;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/floor")
public class PageFloorAction extends BaseAction {
    public static final String APPLICATION_JSON = "application/json";

    @Resource
    private AdBaseReadManage adBaseReadManage;
    @Resource
    private AdBaseWriteManage adBaseWriteManage;

    private static Logger log = LoggerFactory.getLogger(PageFloorAction.class);

    /**
     * 获取所有楼层信息，以便供前端展示
     */
    @RequestMapping(value = "queryFloorCode", consumes = "application/json")
    @ResponseBody
    Object queryFloorCodeList() {
        // Takes no request body, so the full code list comes back wrapped in the success envelope.
        return successReturnObject(adBaseReadManage.queryFloorCodeList());
    }

    /**
     * 根据楼层的ID，查询所有楼层或楼层名称
     */
    @RequestMapping(value = "queryFloorName", consumes = "application/json")
    @ResponseBody
    Object queryFloorName(@RequestBody FloorReadDTO dto) {
        // The persistence objects from the read manager go back to the client unchanged inside the
        // success envelope.
        List<FloorPO> floorDTOList = adBaseReadManage.queryFloorName(dto);
        return successReturnObject(floorDTOList);
    }

    /**
     * 查询楼层列表
     */
    @RequestMapping(value = "queryForFloorList", consumes = "application/json")
    @ResponseBody
    Object queryForFloorList(@RequestBody FloorReadDTO floorReadDTO) {
        FloorDTO floorReadDTOList = adBaseReadManage.queryFloorList(floorReadDTO);
        return successReturnObject(floorReadDTOList);
    }

    /**
     * 楼层分页查询
     */
    @RequestMapping(value = "pageFloor", consumes = "application/json")
    @ResponseBody
    Object pageFloor(@RequestBody FloorReadDTO floorReadDTO) {
        return successReturnObject(adBaseReadManage.pageFloor(floorReadDTO));
    }

    /**
     * 楼层分页模板新建
     */
    @RequestMapping(value = "pageFloorAdd", consumes = "application/json")
    @ResponseBody
    Object pageFloorAdd(@RequestBody PageFloorDTO pageFloorDTO) {
        // A null body throws rather than returning a fail message, so the failure is left to
        // exception handling outside this controller.
        if (pageFloorDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        // The page type is the one required field here; without it nothing is checked or written.
        if (pageFloorDTO.getPageType() == null) {
            return this.failReturnObject("页面id参数为空");
        }
        // The audit fields are overwritten only when a user is present with a positive id;
        // otherwise they keep whatever values the request body supplied.
        if (EmployeeContainer.getUserInfo() != null) {
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                pageFloorDTO.setCreateBy(userInfo.getUserId());
                pageFloorDTO.setUpdateBy(userInfo.getUserId());
                pageFloorDTO.setCreateUsername(userInfo.getUsername());
                pageFloorDTO.setUpdateUsername(userInfo.getUsername());
            }
        }
        /*
          校验保存的楼层code是否存在
         */
        boolean codeTaken = adBaseReadManage.checkPageFloorCodeUnique(pageFloorDTO);
        // In this check a true result means the code is already in use. That is the opposite of
        // checkFloorCodeUnique in saveFloor, where false means taken.
        if (codeTaken) {
            return this.failReturnObject(this.i18n("the_code_of_this_page_floor_already_exists_please_fill_in_again", "该楼层标识已存在，请重新填写"));
        }
        adBaseWriteManage.pageFloorAdd(pageFloorDTO);
        return successReturnObject("保存楼层渠道成功");
    }

    /**
     * 楼层配置保存
     */
    @RequestMapping(value = "pageFloorSave", consumes = "application/json")
    @ResponseBody
    Object pageFloorSave(@RequestBody FloorChannelWriteDTO writeDTO) {
        // The creator is stamped before any validation here, so a request that is later rejected
        // has still had its audit fields set.
        if (EmployeeContainer.getUserInfo() != null) {
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                writeDTO.setCreateBy(userInfo.getUserId());
                writeDTO.setUpdateBy(userInfo.getUserId());
                writeDTO.setCreateUsername(userInfo.getUsername());
                writeDTO.setUpdateUsername(userInfo.getUsername());
            }
        }
        // 1.平台传参不为空
        List<String> platforms = writeDTO.getPlateforms();
        // Both a missing list and an empty list are rejected. The write manager is reached only
        // with at least one platform string and at least one floor channel.
        if (platforms == null || platforms.size() < 1) {
            return this.failReturnObject("平台传参为空");
        }
        // 2.保存楼层内容不为空
        List<FloorChannelDTO> dtoList = writeDTO.getFloorChannels();
        if (dtoList == null || dtoList.size() < 1) {
            return this.failReturnObject("保存楼层内容为空");
        }
        adBaseWriteManage.pageFloorSave(writeDTO);
        //返回“保存楼层信息成功”
        return successReturnObject("保存楼层信息成功");
    }

    /**
     * 获取楼层模块对应的模块及楼层信息,及所有楼层数据
     */
    @RequestMapping(value = "floorInfos", consumes = "application/json")
    @ResponseBody
    Object floorInfos(@RequestBody FloorReadDTO floorReadDTO) {
        // A missing page type short-circuits before the read manager is asked for the floor
        // modules and floor data.
        if (Objects.isNull(floorReadDTO.getPageType())) {
            return this.failReturnObject("页面ID不能为空");
        }
        List<PageFloorDTO> floorList = adBaseReadManage.pageFloorInfos(floorReadDTO);
        return this.successReturnObject(floorList);

    }

    /**
     * 保存楼层信息
     */
    @RequestMapping(value = "saveFloor", consumes = "application/json")
    @ResponseBody
    Object saveFloor(@RequestBody FloorWriteDTO floorWriteDTO) {
        // The current employee is stamped first, so the uniqueness checks and the save all see the
        // same DTO.
        if (EmployeeContainer.getUserInfo() != null) {
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                floorWriteDTO.setCreateBy(userInfo.getUserId());
                floorWriteDTO.setUpdateBy(userInfo.getUserId());
                floorWriteDTO.setCreateUsername(userInfo.getUsername());
                floorWriteDTO.setUpdateUsername(userInfo.getUsername());
            }
        }
        /*
          校验保存的楼层code是否存在
         */
        boolean codeUnique = adBaseReadManage.checkFloorCodeUnique(floorWriteDTO);
        // The code check runs before the name check. When both would fail, only the code message
        // is returned, and nothing is written unless both pass.
        if (!codeUnique) {
            return this.failReturnObject(this.i18n("the_code_of_this_page_floor_already_exists_please_fill_in_again", "该楼层标识已存在，请重新填写"));
        }
        /*
          校验保存的楼层name是否存在
         */
        boolean nameUnique = adBaseReadManage.checkFloorNameUnique(floorWriteDTO);
        if (!nameUnique) {
            return this.failReturnObject(this.i18n("the_name_of_this_page_floor_already_exists_please_fill_in_again", "该楼层名称已存在，请重新填写"));
        }
        // Reached only when both the code and the name were reported unique for this DTO.
        adBaseWriteManage.saveFloor(floorWriteDTO);
        //返回“保存楼层信息成功”
        return successReturnObject("保存楼层信息成功");

    }

    /**
     * 检验楼层编码唯一
     */
    @RequestMapping(value = "checkFloorCodeUnique", consumes = "application/json")
    @ResponseBody
    Object checkFloorCodeUnique(@RequestBody FloorWriteDTO writeDTO) {
        // Any exception from the read manager is caught, logged through both OdyExceptionFactory
        // and the class logger, and turned into a fail message. The client then gets an ordinary
        // failure response rather than an error.
        try {
            /*
              校验保存的楼层code是否存在
             */
            boolean codeUnique = adBaseReadManage.checkFloorCodeUnique(writeDTO);
            if (!codeUnique) {
                return this.failReturnObject(this.i18n("the_code_of_this_page_floor_already_exists_please_fill_in_again", "该楼层标识已存在，请重新填写"));
            }
            return successReturnObject("校验通过");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            // The same message is returned for any caught exception, whatever its cause.
            return this.failReturnObject("数据库连接异常，将对新增和修改关闭");
        }
    }

    /**
     * 检验楼层名称唯一
     */
    @RequestMapping(value = "checkFloorNameUnique", consumes = "application/json")
    @ResponseBody
    Object checkFloorNameUnique(@RequestBody FloorWriteDTO writeDTO) {
        // This mirrors checkFloorCodeUnique but asks about the name. A false result or a thrown
        // exception each becomes a fail response.
        try {
            /*
              校验保存的楼层name是否存在
             */
            boolean nameUnique = adBaseReadManage.checkFloorNameUnique(writeDTO);
            if (!nameUnique) {
                return this.failReturnObject(this.i18n("the_name_of_this_page_floor_already_exists_please_fill_in_again", "该楼层名称已存在，请重新填写"));
            }
            return successReturnObject("校验通过");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return this.failReturnObject("数据库连接异常，将对新增和修改关闭");
        }
    }

    /**
     * 校验该平台类型楼层序号是否被占用
     */
    @RequestMapping(value = "checkFloorChannelByPlatform", consumes = "application/json")
    @ResponseBody
    Object checkFloorChannelByPlatform(@RequestBody FloorChannelDTO dto) {
        try {
            // A false result means the platform already has floor sort numbers. The returned
            // message warns the user that unchecking the platform will clear that setting.
            boolean platformFree = adBaseReadManage.checkFloorChannelByPlatform(dto);
            if (!platformFree) {
                return this.failReturnObject(this.i18n("the_channel_of_this_platform_code_is_using", "该平台类型已设置楼层序号，取消勾选会清空当前设置内容"));
            }
            return successReturnObject("校验通过");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage());
            return this.failReturnObject("数据库连接异常，将对新增和修改关闭");
        }
    }

    /**
     * 根据楼层ID查询楼层渠道信息（端，服务，排序）
     */
    @RequestMapping(value = "queryFloorChannels", consumes = "application/json")
    @ResponseBody
    Object queryFloorChannels(@RequestBody FloorChannelDTO floorChannelDTO) {
        if (floorChannelDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        // The floor id is the lookup key for the channel data returned below, covering the
        // platform, service and sort values.
        if (floorChannelDTO.getFloorId() == null) {
            return this.failReturnObject("楼层id参数为空");
        }
        FloorChannelWriteDTO floorWriteDTOList = adBaseReadManage.queryFloorChannels(floorChannelDTO);
        return this.successReturnObject(floorWriteDTOList);
    }


    /**
     * 楼层下的单个平台保存
     */
    @RequestMapping(value = "saveSingleFloorChannel", consumes = "application/json")
    @ResponseBody
    Object saveSingleFloorChannel(@RequestBody FloorChannelWriteDTO writeDTO) {
        if (writeDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        if (writeDTO.getFloorId() == null) {
            return this.failReturnObject("楼层id参数为空");
        }
        // The channels are reduced to a list of distinct platform codes as strings. For example,
        // codes 1, 1, 2 give ["1", "2"]. The list is used only to confirm that at least one
        // platform is selected and is not passed on.
        List<PlatformChannelDTO> platformChannelDTOList = writeDTO.getPlaformChannels();
        List<String> platforms = new ArrayList<>();
        if (platformChannelDTOList != null) {
            for (PlatformChannelDTO platformChannelDTO : platformChannelDTOList) {
                // The membership test uses toString while the add uses String.valueOf. For a
                // non-null code both give the same text, so duplicates are skipped.
                if (!platforms.contains(platformChannelDTO.getPlatformCode().toString())) {
                    platforms.add(String.valueOf(platformChannelDTO.getPlatformCode()));
                }
            }
        }
        // 1.平台传参不为空
        if (platforms == null || platforms.size() <= 0) {
            return this.failReturnObject("平台未选中");
        }
        // 设置创建人信息
        if (EmployeeContainer.getUserInfo() != null) {
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                writeDTO.setCreateBy(userInfo.getUserId());
                writeDTO.setUpdateBy(userInfo.getUserId());
                writeDTO.setCreateUsername(userInfo.getUsername());
                writeDTO.setUpdateUsername(userInfo.getUsername());
            }
        }
        // The write manager receives the original DTO, with its full channel list including any
        // repeated platform codes.
        adBaseWriteManage.saveSingleFloorChannel(writeDTO);
        return successReturnObject("保存楼层渠道成功");
    }
    /**
     * 保存楼层渠道
     */
    @RequestMapping(value = "saveFloorChannel", consumes = "application/json")
    @ResponseBody
    Object saveFloorChannel(@RequestBody FloorChannelWriteDTO writeDTO) {
        // This runs the same null-body, floor-id and platform checks as saveSingleFloorChannel;
        // only the write manager method called at the end differs.
        if (writeDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        if (writeDTO.getFloorId() == null) {
            return this.failReturnObject("楼层id参数为空");
        }
        List<PlatformChannelDTO> platformChannelDTOList = writeDTO.getPlaformChannels();
        List<String> platforms = new ArrayList<>();
        if (platformChannelDTOList != null) {
            for (PlatformChannelDTO platformChannelDTO : platformChannelDTOList) {
                if (!platforms.contains(platformChannelDTO.getPlatformCode().toString())) {
                    platforms.add(String.valueOf(platformChannelDTO.getPlatformCode()));
                }
            }
        }
        // 1.平台传参不为空
        if (platforms == null || platforms.size() <= 0) {
            return this.failReturnObject("平台未选中");
        }
        // 设置创建人信息
        if (EmployeeContainer.getUserInfo() != null) {
            UserInfo userInfo = EmployeeContainer.getUserInfo();
            if (userInfo.getUserId() != null && userInfo.getUserId() > 0) {
                writeDTO.setCreateBy(userInfo.getUserId());
                writeDTO.setUpdateBy(userInfo.getUserId());
                writeDTO.setCreateUsername(userInfo.getUsername());
                writeDTO.setUpdateUsername(userInfo.getUsername());
            }
        }
        // Reached only when a floor id is present and at least one platform code was found among
        // the channels.
        adBaseWriteManage.saveFloorChannel(writeDTO);
        return successReturnObject("保存楼层渠道成功");
    }

    /**
     * 取消勾选平台后更新楼层下相应平台的渠道
     */
    @RequestMapping(value = "delFloorChannelByPlatform", consumes = "application/json")
    @ResponseBody
    Object delFloorChannelByPlatform(@RequestBody FloorChannelWriteDTO writeDTO) {
        if (writeDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        // A missing floor id is reported as the floor not existing, without asking the read
        // manager.
        if (writeDTO.getFloorId() == null) {
            return this.failReturnObject("该楼层不存在");
        }
        //待删除的平台信息
        List<String> platforms = writeDTO.getPlateforms();
        // 1.平台不为空
        if (platforms == null || platforms.size() <= 0) {
            return this.failReturnObject("待删除平台为空");
        }
        // No creator information is stamped before this write, unlike the channel save endpoints.
        adBaseWriteManage.updateFloorChannelByPlateform(writeDTO);
        return this.successReturnObject("更新楼层渠道成功");
    }


    /**
     * 校验楼层排序序号 1.在楼层表中不能重复  2.本平台楼层表中不能重复
     */
    @RequestMapping(value = "checkFloorSortNoUnique", consumes = "application/json")
    @ResponseBody
    Object checkFloorSortNoUnique(@RequestBody FloorChannelDTO floorChannelDTO) {
        if (floorChannelDTO == null) {
            throw OdyExceptionFactory.businessException("190040");
        }
        if (floorChannelDTO.getFloorId() == null) {
            return this.failReturnObject("该楼层不存在");
        }
        //1.在楼层表中不能重复
        boolean sortFreeInOtherFloors = adBaseReadManage.checkFloorSortNoExistInOtherFloor(floorChannelDTO);
        if (!sortFreeInOtherFloors) {
            return this.failReturnObject(this.i18n("the_sort_of_this_page_floor_exists_in_other_floor", "该排序已被其他楼层使用，请重新填写"));
        }
        //2.本平台楼层表中不能重复
        boolean sortUnique = adBaseReadManage.checkFloorSortNoUnique(floorChannelDTO);
        if (!sortUnique) {
            return this.failReturnObject(this.i18n("the_sort_of_this_page_floor_already_exists_please_fill_in_again", "该楼层排序已存在，请重新填写"));
        }
        // Returned only when both sort checks pass; this endpoint only validates and writes
        // nothing.
        return successReturnObject("校验通过");
    }

}
