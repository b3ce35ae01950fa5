package com.calvatro.ad.business.write.manage;

import com.calvatro.ad.model.dto.AdCodeChannelWriteDTO;
import com.calvatro.ad.model.dto.AdCodeWriteDTO;
import com.calvatro.ad.model.dto.FloorChannelWriteDTO;
import com.calvatro.ad.model.dto.FloorWriteDTO;
import com.calvatro.ad.model.dto.PageFloorDTO;
import com.calvatro.ad.model.dto.PageTypeWriteDTO;
import com.calvatro.ad.model.po.AdCodeChannelPO;
import com.calvatro.ad.model.po.PageTypePO;

import java.sql.SQLException;
import java.util.List;

/**
 * 描述: 广告基础数据服务接口写服务
 */
public interface AdBaseWriteManage {

	/**
	 * 保存
	 * @Title: savePageType
	 * @param pageType
	 * @throws Exception
	 */
	void savePageType(PageTypeWriteDTO pageType) throws Exception;

	/**
	 * 修改
	 * @Title: updatePageType
	 * @param pageType
	 * @throws Exception
	 */
	void updatePageType(PageTypePO pageType) throws Exception;

	/**
	 * 删除
	 * @Title: deletePageType
	 * @param id
	 * @throws Exception
	 */
	void deletePageType(Long id) throws Exception;

	/**
	 * 保存
	 * @Title: saveAdCode
	 * @param adCode
	 * @throws Exception
	 */
	void saveAdCode(AdCodeWriteDTO adCode) throws Exception;

	/**
	 * 修改
	 * @Title: updateAdCode
	 * @param adCode
	 * @throws Exception
	 */
	void updateAdCode(AdCodeWriteDTO adCode) throws Exception;
	/**
	 * 删除
	 * @Title: deleteAdCode
	 * @param id
	 * @throws Exception
	 */
	void deleteAdCode(Long id) throws Exception;

	/**
	 * 删除
	 * @Title: deleteAdCode
	 * @param adCode
	 * @throws Exception
	 */
	void deleteAdCode(AdCodeWriteDTO adCode) throws Exception;

	/**
	 * 启用/停用
	 * @Title: enableAdCode
	 * @param adCode
	 * @throws Exception
	 */
	void enableAdCode(AdCodeWriteDTO adCode) throws Exception;

	/**
	 * 更新小时数和邮件设置
	 * @param adCode
	 */
	int updateEmailSetting(AdCodeWriteDTO adCode) throws Exception;

	/**
	 * 保存代码渠道配置
	 * @Title: saveAdCodeChannel
	 * @param adCodeChannel
	 * @throws Exception
	 */
	void saveAdCodeChannel(AdCodeChannelWriteDTO adCodeChannel) throws Exception;

	/**
	 * 根据adCodeId 查询渠道列表
	 * @Title: queryAdCodeChannelByAdCodeId
	 * @param adCodeId
	 * @throws SQLException
	 */
	List<AdCodeChannelPO> queryAdCodeChannelByAdCodeId(Long adCodeId) throws SQLException;

	/**
	 * 修改代码渠道配置
	 * @Title: updateAdCodeChannel
	 * @param adCodeChannel
	 * @throws Exception
	 */
	void updateAdCodeChannel(AdCodeChannelWriteDTO adCodeChannel) throws Exception;

	/**
	 * 根据adCodeId 查询第一条渠道
	 * @Title: queryAdCodeChannelWriteDTOAdCodeId
	 * @param adCodeId
	 * @throws SQLException
	 */
	AdCodeChannelWriteDTO queryAdCodeChannelWriteDTOAdCodeId(Long adCodeId) throws SQLException;

	/**
	 * 保存楼层
	 * @param floor
	 */
	void saveFloor(FloorWriteDTO floor);

	/**
	 * 单个广告源添加
	 * @param floorChannel
	 */
	void saveSingleFloorChannel(FloorChannelWriteDTO floorChannel);

	/**
	 * Saves a floor channel configuration.
	 */
	void saveFloorChannel(FloorChannelWriteDTO floorChannel);

	/**
	 * Adds a floor to a page.
	 */
	void pageFloorAdd(PageFloorDTO pageFloorDTO);

	/**
	 * Saves a page floor from a floor channel configuration.
	 */
	void pageFloorSave(FloorChannelWriteDTO floorChannel);

	/**
	 * 楼层栏修改平台
	 * @param floorChannel
	 */
	void updateFloorChannelByPlateform(FloorChannelWriteDTO floorChannel);

}
