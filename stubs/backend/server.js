// Local stand-in for the app's backend server (the real one cannot be reached here).
// Plain Node.js 20, no packages. Start: node stubs/backend/server.js 8080  (listens on 127.0.0.1).
// Seed data comes from data.json next to this file; every change is kept in memory only.
// Answers use the envelope of http/Result.java: {code, msg, message, success, data}.
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const state = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const sessions = new Map(); // token -> loginName
const smsCodes = new Map(); // phone -> { code, expires }

// Solid-colour 32x32 PNG served as the launch ad image.
const AD_PNG = Buffer.from(
  'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKklEQVR42mOQ63hKU8QwasGoBaMWjFowasGoBaMWjFowasGoBaMWDBULAOFHLFv7fFkWAAAAAElFTkSuQmCC',
  'base64');

// ---- Envelope -------------------------------------------------------------------------------

const CODE_OK = 0;
const CODE_FAIL = 1;
const CODE_WX_UNBOUND = 2;      // LoginActivity opens WeiXinBindingActivity on this code
const CODE_SIGNED_OUT = 5;      // MyCallback signs the user out on this code

/** The one envelope of every answer; failures carry data null (MyCallback treats data != null as success). */
function envelope(code, msg, data) {
  const ok = code === CODE_OK;
  return { code, msg, message: msg, success: ok, data: ok && data !== undefined ? data : null };
}
const ok = (data, msg) => envelope(CODE_OK, msg || '操作成功', data);
const fail = (code, msg) => envelope(code, msg);

// ---- Helpers --------------------------------------------------------------------------------

const findAccount = (loginName) => state.accounts.find((a) => a.loginName === loginName);
const findAccountByPhone = (phone) => state.accounts.find((a) => a.loginName === phone || a.phone === phone);
const findPark = (parkId) => state.parks.find((p) => p.parkId === parkId);
const decodePwd = (b64) => Buffer.from(String(b64 || ''), 'base64').toString('utf8');
const pick = (obj, fields) => Object.fromEntries(fields.map((f) => [f, obj[f] === undefined ? '' : obj[f]]));
const absUrl = (ctx, p) => (p && p.startsWith('/') ? `http://${ctx.host}${p}` : p || '');

// Field names of the beans the app reads (Gson maps JSON keys to Java field names).
const LOGIN_RESP = ['loginName', 'userIcon', 'parkId', 'parkName', 'emsUserId', 'emsPersonId', 'parkUserId',
  'userType', 'token', 'domainId', 'personId', 'personName', 'nickName', 'phone', 'isVirtual', 'companyName',
  'companyId', 'yqtPersonId', 'isAdmin'];                                           // http/response/LoginResp
const REGISTER_DATA = ['token', 'loginName', 'userIcon', 'parkId', 'parkName', 'parkUserId', 'userType',
  'domainId', 'personId', 'personName', 'nickName', 'phone', 'isVirtual', 'companyName', 'companyId',
  'isAdmin', 'emsUserId', 'emsPersonId'];                                           // bean/RegisterResp.DataBean
const WX_LOGIN_DATA = ['loginName', 'userIcon', 'parkId', 'parkName', 'emsUserId', 'emsPersonId', 'parkUserId',
  'userType', 'token', 'domainId', 'personId', 'personName', 'nickName', 'phone', 'isVirtual', 'companyName',
  'companyId', 'isAdmin'];                                                          // http/response/weiXinLoginResp.DataBean
const SESSION_RESP = ['parkUserId', 'mid', 'loginName', 'nickName', 'personName', 'userIcon', 'userType',
  'companyId', 'companyName', 'domainId'];                                          // http/response/SessionInfoResp

/** Starts a session for the account: random token, remembered in memory and sent as a cookie. */
function signIn(ctx, account, pushToken) {
  const token = crypto.randomBytes(16).toString('hex');
  sessions.set(token, account.loginName);
  if (pushToken) account.umengToken = pushToken;
  ctx.setCookie = `token=${token}; Path=/`;
  return Object.assign({}, account, { token });
}

/** Checks (and on success consumes) the SMS code last sent to the phone. */
function checkSmsCode(phone, code) {
  const sent = smsCodes.get(phone);
  if (!sent || Date.now() > sent.expires) return '验证码已失效，请重新获取';
  if (sent.code !== String(code || '')) return '验证码错误';
  smsCodes.delete(phone);
  return null;
}

/** A plain personal account (userType 1) in the default park. */
function createPersonalAccount(phone, password) {
  const park = findPark(state.defaultParkId) || state.parks[0];
  const id = crypto.randomBytes(6).toString('hex');
  const account = {
    loginName: phone, password, phone, userType: '1', personId: 'person-' + id, parkUserId: 'pu-' + id,
    nickName: '用户' + phone.slice(-4), personName: '', userIcon: '', parkId: park.parkId,
    parkName: park.parkName, domainId: park.domainId, companyId: '', companyName: '', mid: '',
    emsUserId: '', emsPersonId: '', yqtPersonId: '', isVirtual: '0', isAdmin: '0',
  };
  state.accounts.push(account);
  return account;
}

/** Distance in km between two coordinates (haversine). */
function distanceKm(lat1, lng1, lat2, lng2) {
  const r = (d) => (d * Math.PI) / 180;
  const a = Math.sin(r(lat2 - lat1) / 2) ** 2
    + Math.cos(r(lat1)) * Math.cos(r(lat2)) * Math.sin(r(lng2 - lng1) / 2) ** 2;
  return 6371 * 2 * Math.asin(Math.sqrt(a));
}

/** Wraps a handler that needs the signed-in user: code 5 when the Cookie header has no known token. */
const needUser = (handler) => (ctx) => (ctx.account ? handler(ctx) : fail(CODE_SIGNED_OUT, '登录过期，请重新登录'));

// ---- [Parks] helpers: parks belong to a city (state.cities); an organisation (domain) sees state.orgs[id].parkIds

const PARK_PAGE_SIZE = 10;                                                          // ParkListFragment's page
const findCity = (cityCode) => state.cities.find((c) => c.cityCode === cityCode);

/** Cities that have at least one of the parks, in the order of state.cities, each with its parks. */
function groupParksByCity(parks) {
  return state.cities
    .map((city) => ({ city, parks: parks.filter((p) => p.cityCode === city.cityCode) }))
    .filter((g) => g.parks.length);
}

// ---- [Activities] helpers: activities, enrolments, collections, comments and replies all live in state

const newId = (prefix) => prefix + crypto.randomBytes(6).toString('hex');
const pad2 = (n) => String(n).padStart(2, '0');
/** Local time as "yyyy-MM-dd HH:mm:ss", the format of every time field the app shows. */
const fmtTime = (d) => `${d.getFullYear()}-${pad2(d.getMonth() + 1)}-${pad2(d.getDate())} `
  + `${pad2(d.getHours())}:${pad2(d.getMinutes())}:${pad2(d.getSeconds())}`;
const parseTime = (s) => new Date(String(s).replace(' ', 'T')).getTime();
const isDate = (s) => /^\d{4}-\d{2}-\d{2}$/.test(s || '') && !Number.isNaN(parseTime(s + ' 00:00:00'));
/** One page of a list; pageIndex starts at 0 as BaseFragment/BaseActivity send it. */
function pageOf(list, pageIndex, pageSize) {
  const size = Math.max(1, parseInt(pageSize, 10) || 10);
  const index = Math.max(0, parseInt(pageIndex, 10) || 0);
  return list.slice(index * size, index * size + size);
}
const findActivity = (id) => state.activities.find((a) => a.id === id);
const findUser = (parkUserId) => state.accounts.find((a) => a.parkUserId === parkUserId);
const userName = (parkUserId) => {
  const a = findUser(parkUserId);
  return a ? a.nickName || a.personName || a.loginName : '';
};
/** The customer the call is about: the id the app sent, else the signed-in user's park user id. */
const customerOf = (ctx, id) => id || (ctx.account ? ctx.account.parkUserId : '');
const activeEnrolls = (activityId) => state.activityEnrolls.filter((e) => e.activityId === activityId && e.dataStatus === '1');
const userEnroll = (activityId, userId) => state.activityEnrolls.find((e) => e.activityId === activityId
  && e.customerUserId === userId && e.dataStatus === '1');
const isFull = (a) => Number(a.maxEnroll) > 0 && activeEnrolls(a.id).length >= Number(a.maxEnroll);
const isCollected = (activityId, userId) => state.activityCollections
  .some((c) => c.activityId === activityId && c.customerUserId === userId);

/** "0" not started, "1" in progress, "2" ended. */
function activityStatus(a, now) {
  if (now < parseTime(a.beginTime)) return '0';
  return now > parseTime(a.endTime) ? '2' : '1';
}
/** "0" enrolment not open yet, "1" open, "2" closed (no enrolment, past the deadline or full). */
function enrollStatus(a, now) {
  if (a.canApply !== '1') return '2';
  if (now < parseTime(a.enrollTime)) return '0';
  return now > parseTime(a.deadline) || isFull(a) ? '2' : '1';
}
/** ActivityDetailsResp.buttonState: 1 not open yet, 2 can enrol, 3 closed, 4 ended, 5 enrolled (can cancel). */
function buttonState(a, userId, now) {
  if (activityStatus(a, now) === '2') return '4';
  if (userId && userEnroll(a.id, userId)) return '5';
  return { 0: '1', 1: '2', 2: '3' }[enrollStatus(a, now)];
}
/** A list row: the fields of ParkActivityListResp.Item, ActivityListResp.ActivityItem and ActiveListRsp.DataBean. */
function activityRow(ctx, a, userId, now) {
  return {
    id: a.id, title: a.title, photo: absUrl(ctx, a.photo), activityType: a.activityType, status: activityStatus(a, now),
    createTime: a.createTime, beginTime: a.beginTime, endTime: a.endTime, enrollTime: a.enrollTime, deadline: a.deadline,
    place: a.place, canApply: a.canApply, isEnroll: userId && userEnroll(a.id, userId) ? '1' : '0',
    noRegistration: isFull(a) ? '1' : '0', enrollStatus: enrollStatus(a, now),
  };
}
/** Removes an activity with its enrolments, collections, comments and their replies. */
function deleteActivity(id) {
  const commentIds = state.activityComments.filter((c) => c.activityId === id).map((c) => c.id);
  state.activities = state.activities.filter((a) => a.id !== id);
  state.activityEnrolls = state.activityEnrolls.filter((e) => e.activityId !== id);
  state.activityCollections = state.activityCollections.filter((c) => c.activityId !== id);
  state.activityComments = state.activityComments.filter((c) => c.activityId !== id);
  state.activityReplies = state.activityReplies.filter((r) => !commentIds.includes(r.commentId));
}
const replyItem = (r) => ({ creatorName: userName(r.replierId), content: r.content });           // bean/ReplyItem
const repliesOf = (commentId) => state.activityReplies.filter((r) => r.commentId === commentId)
  .sort((x, y) => parseTime(x.createTime) - parseTime(y.createTime));

// ---- [News] helpers: news/policies (state.news); notices (state.notices) reach users as state.userMessages rows

const findNews = (id) => state.news.find((n) => n.id === id);
const findNotice = (detailId) => state.notices.find((n) => n.detailId === detailId);
/** Text of an HTML fragment, for list rows. */
const plainText = (html) => String(html || '').replace(/<[^>]*>/g, '').replace(/&nbsp;/g, ' ').trim();
/** The user's message rows with their notices, newest first. */
const userNotices = (userId) => state.userMessages
  .filter((m) => m.customerUserId === userId && findNotice(m.detailId))
  .map((m) => ({ m, n: findNotice(m.detailId) }))
  .sort((x, y) => parseTime(y.n.sendTime) - parseTime(x.n.sendTime));

// ---- [Addresses] helpers: receiver addresses per user (state.addresses, buyerId = park user id); regions (state.regions)

const ADDRESS_FIELDS = ['addressId', 'consigneeName', 'consigneeMobile', 'gender', 'provinceCode', 'provinceName',
  'cityCode', 'cityName', 'countyCode', 'countyName', 'addressDetail', 'isDefault'];  // bean/ReceiverAddressResp.DataBean
/** A region by code under the given parent code (0 = top level). */
const findRegion = (code, parentCode) => state.regions.find((r) => r.code === Number(code) && r.parentCode === parentCode);
const myAddress = (ctx, addressId) => state.addresses
  .find((a) => a.addressId === addressId && a.buyerId === ctx.account.parkUserId);
/** Makes the address its owner's only default. */
function makeDefault(address) {
  state.addresses.filter((a) => a.buyerId === address.buyerId).forEach((a) => { a.isDefault = a === address ? 1 : 0; });
}

// ---- [Mine] helpers: uploaded pictures (kept in staticFiles), companies (state.companies), industry tree, app version

/** An empty zip archive: the stand-in for the APK that checkVersion points at. */
const APK_STUB = Buffer.from('504b0506' + '00'.repeat(18), 'hex');
/** Picture type and file extension by the first bytes (the app labels every part multipart/form-data). */
function imageType(data) {
  const hex = data.subarray(0, 12).toString('hex');
  if (hex.startsWith('89504e47')) return ['image/png', '.png'];
  if (hex.startsWith('ffd8ff')) return ['image/jpeg', '.jpg'];
  if (hex.startsWith('47494638')) return ['image/gif', '.gif'];
  if (hex.startsWith('52494646') && hex.slice(16, 24) === '57454250') return ['image/webp', '.webp'];
  return null;
}
/** Keeps the picture of the multipart part "file" in memory and answers its URL on this server, or a failure. */
function storeUpload(ctx) {
  const file = ctx.files.file;
  if (!file || !file.data.length) return { error: '请选择要上传的图片' };
  const type = imageType(file.data);
  if (!type) return { error: '只能上传图片文件' };
  const p = `/static/upload/${newId('img')}${type[1]}`;
  staticFiles[p] = [type[0], Buffer.from(file.data)];
  return { url: absUrl(ctx, p) };
}
const findCompany = (id) => state.companies.find((c) => c.id === id);
/** Both levels of the industry tree in one list. */
const allIndustries = () => state.industries.flatMap((i) => [i, ...(i.children || [])]);
const findIndustry = (id) => allIndustries().find((i) => i.id === id);
const industryNode = (i) => ({ id: i.id, name: i.name, industryCode: i.industryCode });
/** bean/CompyInfoResp, industries as IndustryInfoResp.Item {id, dicItem}. */
const companyInfo = (c) => ({
  id: c.id, companyName: c.companyName, representative: c.representative, orgCode: c.orgCode,
  socialCreditCode: c.socialCreditCode,
  industry: c.industryIds.map(findIndustry).filter(Boolean).map((i) => ({ id: i.id, dicItem: i.name })),
});
/** Negative when version a is older than b ("1.2.5" < "1.3.0" < "1.10"). */
function compareVersions(a, b) {
  const x = String(a).split('.').map(Number);
  const y = String(b).split('.').map(Number);
  for (let i = 0; i < Math.max(x.length, y.length); i++) {
    if ((x[i] || 0) !== (y[i] || 0)) return (x[i] || 0) - (y[i] || 0);
  }
  return 0;
}
/** A sent text field: trimmed, or undefined when the app left it out (Gson omits nulls). */
const sentText = (v) => (v === undefined || v === null ? undefined : String(v).trim());

// ---- [Home] helpers: menus (bottom tabs mainType 1, banners mainType 3) per park; the service catalogue
// (state.services, a flat tree by parentId, "0" = top level) with each user's home-page services per park

const MENU_ITEM = ['id', 'mainType', 'orderNo', 'serviceName', 'appServiceUrl', 'appH5Url', 'appLogoUrl', 'appLogo2',
  'permission'];                                     // lib_comgrids/bean/MainSerListResp2.DataBean.MainListBean
const findService = (id) => state.services.find((s) => s.id === id);
/** A catalogue node offered in the park: nodes without parkIds are offered in every park. */
const offeredIn = (s, parkId) => !s.parkIds || s.parkIds.includes(parkId);
const serviceChildren = (id, parkId) => state.services.filter((s) => s.parentId === id && offeredIn(s, parkId));
/** A leaf of the catalogue (a service one can open and put on the home page), not a group. */
const isLeafService = (s) => !state.services.some((c) => c.parentId === s.id);
const personalRecord = (userId, parkId) => state.personalServices
  .find((p) => p.customerUserId === userId && p.parkId === parkId);
/** The user's home-page services in the park, in their stored order, leaving out any no longer offered. */
const personalServicesOf = (userId, parkId) => ((personalRecord(userId, parkId) || {}).serviceIds || [])
  .map(findService).filter((s) => s && offeredIn(s, parkId) && isLeafService(s));
/** Display data of a node (NodeInfo / ApplicationSingleBean / MainSerListResp.DataBean.MapBean). */
const serviceMap = (ctx, s, personalIds) => ({
  id: s.id, serviceName: s.serviceName, appServiceUrl: s.appServiceUrl, appH5Url: absUrl(ctx, s.appH5Url),
  appLogoUrl: absUrl(ctx, s.appLogoUrl), appLogo2: absUrl(ctx, s.appLogo2), permission: s.permission,
  isDevelop: Number(s.isDevelop) || 0, isAddAble: isLeafService(s) ? '1' : '0', isPerService: personalIds.has(s.id) ? '1' : '0',
});
/** A node with its offered children (FirstNode/OneLevelItemBean, SecondNode/TwoLevelItemBean, ThirdNode/ThreeLevelItemBean). */
function serviceNode(ctx, s, parkId, personalIds) {
  const node = s.parentId === '0' ? {} : { id: s.id, parentId: s.parentId };
  node.map = serviceMap(ctx, s, personalIds);
  if (!isLeafService(s)) node.children = serviceChildren(s.id, parkId).map((c) => serviceNode(ctx, c, parkId, personalIds));
  return node;
}
const escapeHtml = (s) => String(s || '').replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' })[c]);
/** The small H5 page of a menu entry or service: its name and description. */
const h5Page = (item) => Buffer.from('<!DOCTYPE html><html><head><meta charset="utf-8">'
  + '<meta name="viewport" content="width=device-width,initial-scale=1">'
  + `<title>${escapeHtml(item.serviceName)}</title></head><body><h2>${escapeHtml(item.serviceName)}</h2>`
  + `<p>${escapeHtml(item.desc)}</p></body></html>`, 'utf8');

// ---- [Search] helpers: staff of the companies (state.staff, departments in state.departments as a tree by parentId),
// each user's search history (state.searchHistory, keywords newest first) and contacts (state.contacts, staff user ids)

const SEARCH_TYPES = ['0', '1', '2', '3'];          // SearchAllReq.searchType: 0 all, 1 services, 2 staff, 3 news
const SUGGESTION_LIMIT = 10;                        // pagePoint: how many names one call suggests
const findStaff = (userId) => state.staff.find((s) => s.userId === userId);
const findDept = (deptId) => state.departments.find((d) => d.deptId === deptId);
/** Names from the department up to its top department (OfficePeopleFragment1 reverses them to top-first). */
function deptNames(deptId) {
  const names = [];
  for (let d = findDept(deptId); d; d = findDept(d.parentId)) names.push(d.deptName);
  return names;
}
/** The phone as others see it: the number, or 3 + 4 digits around "****" when the person hides it. */
const shownPhone = (s) => String(s.phone ? (s.hidePhone ? s.phone.slice(0, 3) + '****' + s.phone.slice(-4) : s.phone) : '');
/** Whether a text holds the keyword (case-insensitive; an empty keyword matches everything). */
const holds = (text, keyword) => String(text || '').toLowerCase().includes(keyword.toLowerCase());
/** The leaf services offered in the park, in catalogue order. */
const parkServices = (parkId) => state.services.filter((s) => isLeafService(s) && offeredIn(s, parkId));
/** Staff working in the park, by name. */
const parkStaff = (parkId) => state.staff.filter((s) => s.parkId === parkId)
  .sort((x, y) => x.userName.localeCompare(y.userName, 'zh'));
/** News and policies of the park, newest first. */
const parkNews = (parkId) => state.news.filter((n) => n.parkId === parkId)
  .sort((x, y) => parseTime(y.createTime) - parseTime(x.createTime));
/** bean/SearchAllResp.StaffSearchBean.DataBeanX (= OfficePeopleInfoBean): icon from the person's account when there is one. */
function staffRow(ctx, s) {
  const account = findUser(s.userId);
  const company = findCompany(s.companyId);
  const dept = findDept(s.deptId);
  return {
    userId: s.userId, userName: s.userName, userIcon: absUrl(ctx, account ? account.userIcon : s.userIcon),
    phone: shownPhone(s), companyName: company ? company.companyName : '', deptId: s.deptId,
    deptName: dept ? dept.deptName : '', deptNameList: deptNames(s.deptId), jobCode: s.jobCode || '',
  };
}
/** Puts the keyword first in the user's history, once. */
function recordSearch(userId, keyword) {
  const list = (state.searchHistory[userId] || []).filter((k) => k !== keyword);
  state.searchHistory[userId] = [keyword, ...list];
}
const contactsOf = (userId) => state.contacts[userId] || [];

// ---- [Services] helpers: the writes behind the [Home] reads (state.personalServices, state.styles)

const STYLE_KEY = 'fengge';                         // MyStyleActivity's key of the home-page style
const HOME_STYLES = ['1', '2'];                     // "1" grid of my services, "2" tabs of the service groups
/** The comma-separated ids of ChangePersonalServiceReq.serviceIds, in the sent order ("" = none). */
const splitIds = (text) => String(text || '').split(',').map((s) => s.trim()).filter(Boolean);

// ---- [Merchant] helpers: each merchant's shop (state.shops, owner = parkUserId), business types per park
// (state.businessFroms), goods catalogue (state.shopCategories, state.shopGoods) and orders (state.shopOrders)

const SHOP_DETAIL = ['shopId', 'shopName', 'shopLogo', 'shopContact', 'shopContactPhone', 'businessFromId', 'businessFromName',
  'shopIntroduce', 'goWorkTime', 'fromWorkTime', 'disableBreakfast', 'breakfastStartTime', 'breakfastEndTime', 'disableLunch',
  'lunchStartTime', 'lunchEndTime', 'disableDinner', 'dinnerStartTime', 'dinnerEndTime', 'businessLicense',
  'qualificationsLicense'];                                                         // bean/SellerInfoResp.DataBean
const BUSINESS_FROM = ['businessFromId', 'businessFromName', 'businessFromSort', 'businessFromIcon', 'businessFromRemark',
  'isDeleted', 'creatorId', 'createTime', 'modifyTime', 'parkId', 'creatorName'];    // bean/BusinessListResp
/** Orders that count as business: paid and neither cancelled nor refunded. */
const NO_BUSINESS_STATUSES = ['4', '5002', '6'];
/** Refund states the shop can still decide on (GoodsDetailResp: 5 refund requested, 5001 refunding). */
const REFUND_OPEN_STATUSES = ['5', '5001'];
const CHART_MAX_DAYS = 3660;
const findShop = (shopId) => state.shops.find((s) => s.shopId === shopId);
const shopOfUser = (parkUserId) => state.shops.find((s) => s.parkUserId === parkUserId);
const findGoods = (goodsId) => state.shopGoods.find((g) => g.goodsId === goodsId);
const findOrder = (orderId) => state.shopOrders.find((o) => o.orderId === orderId);
const money = (n) => (Math.round(Number(n) * 100) / 100).toFixed(2);
const dateOf = (time) => String(time).slice(0, 10);
const ymd = (d) => `${d.getFullYear()}-${pad2(d.getMonth() + 1)}-${pad2(d.getDate())}`;
const isHourMin = (s) => /^([01]\d|2[0-3]):[0-5]\d$/.test(s);
/** The signed-in merchant's own shop by id: { shop } or { error }. */
function myShop(ctx, shopId) {
  const shop = findShop(shopId);
  if (!shop) return { error: '店铺不存在' };
  if (shop.parkUserId !== ctx.account.parkUserId) return { error: '无权操作该店铺' };
  return { shop };
}
/** One of the signed-in merchant's orders: { order, shop } or { error }. */
function myOrder(ctx, orderId) {
  const order = findOrder(orderId);
  const shop = shopOfUser(ctx.account.parkUserId);
  if (!order || !shop || order.shopId !== shop.shopId) return { error: '订单不存在' };
  return { order, shop };
}
/** Sum of the lines at list price (totalMoney) or at the price paid (payMoney). */
const totalOf = (o) => o.lines.reduce((sum, l) => sum + l.goodsPrice * l.goodsNum, 0);
const paidOf = (o) => o.lines.reduce((sum, l) => sum + l.discountPrice * l.goodsNum, 0);
const orderLines = (o) => o.lines.map((l) => ({                                  // GoodsDetailResp.DataBean.ShopOrderDetailListBean
  goodsName: l.goodsName, goodsNum: l.goodsNum, goodsPrice: money(l.goodsPrice), discountPrice: money(l.discountPrice),
}));
/** Seed time: createdDaysAgo days before today at createdAt "HH:mm:ss". Today's times are squeezed into the part
 * of the day already past (in the same order), so no seed time lies in the future. */
function seedTime(daysAgo, at) {
  const now = new Date();
  const d = new Date(now);
  d.setHours(0, 0, 0, 0);
  const [h, m, s] = String(at || '00:00:00').split(':').map(Number);
  const sec = (h || 0) * 3600 + (m || 0) * 60 + (s || 0);
  if (!Number(daysAgo)) return fmtTime(new Date(d.getTime() + Math.floor((sec * (now - d)) / 86400)));
  d.setDate(d.getDate() - Number(daysAgo));
  d.setHours(h || 0, m || 0, s || 0, 0);
  return fmtTime(d);
}
/** Business figures of the shop's orders created on the given days ("yyyy-MM-dd"): money paid and order count. */
function businessOf(shopId, inBucket) {
  const orders = state.shopOrders.filter((o) => o.shopId === shopId && !NO_BUSINESS_STATUSES.includes(o.orderStatus)
    && inBucket(dateOf(o.createTime)));
  return { money: orders.reduce((sum, o) => sum + paidOf(o), 0), deals: orders.length };
}
/** A MySQL DATE_FORMAT pattern of the chart (%Y, %m, %d) applied to a "yyyy-MM-dd" day. */
const bucketOf = (day, pattern) => pattern.replace(/%Y/g, day.slice(0, 4)).replace(/%m/g, day.slice(5, 7)).replace(/%d/g, day.slice(8, 10));
/** The periods of a chart request: { buckets, pattern } for queryStartTime..queryEndTime (yyyy-MM-dd) grouped by
 * timeStr, or { error }. */
function periodBuckets({ queryStartTime, queryEndTime, timeStr }) {
  if (!isDate(queryStartTime) || !isDate(queryEndTime)) return { error: '请选择统计时间' };
  if (queryEndTime < queryStartTime) return { error: '结束时间不能早于开始时间' };
  const pattern = String(timeStr || '');
  if (!/%[Ymd]/.test(pattern)) return { error: '统计方式不正确' };
  const buckets = [];
  const day = new Date(`${queryStartTime}T00:00:00`);
  for (let n = 0; ymd(day) <= queryEndTime; n++, day.setDate(day.getDate() + 1)) {
    if (n >= CHART_MAX_DAYS) return { error: '统计时间跨度过大' };
    const key = bucketOf(ymd(day), pattern);
    if (buckets[buckets.length - 1] !== key) buckets.push(key);
  }
  return { buckets, pattern };
}
/** Form values the app may repeat (goodsIds=a&goodsIds=b) or join with commas, as one list. */
const listOf = (v) => (v === undefined || v === null ? [] : [].concat(v)).flatMap(splitIds);
/** Shop as bean/SellerInfoResp.DataBean (data = the shop pictures). */
const shopDetail = (ctx, shop) => Object.assign(pick(shop, SHOP_DETAIL), {
  shopLogo: absUrl(ctx, shop.shopLogo), businessLicense: absUrl(ctx, shop.businessLicense),
  qualificationsLicense: absUrl(ctx, shop.qualificationsLicense),
  data: shop.images.map((i) => ({ imgUrl: absUrl(ctx, i.imgUrl) })),
});

/** An order as bean/GoodsDetailResp.DataBean (orderStatus an int; the refund gives back the whole payMoney). */
const orderDetail = (o) => {
  const r = o.orderRefund;
  return {                                                                            // bean/GoodsDetailResp.DataBean
    orderId: o.orderId, orderSn: o.orderSn, orderStatus: Number(o.orderStatus), distributionType: o.distributionType,
    eatTime: o.eatTime, eatPeopleNum: o.eatPeopleNum, takeFoodCode: o.takeFoodCode, contactName: o.contactName,
    contactPhone: o.contactPhone, createTime: o.createTime, receivedAddressDetail: o.receivedAddressDetail,
    discountName: o.discountName, payMoney: money(paidOf(o)), remark: o.remark,
    orderRefund: r ? {
      refundApplyType: r.refundApplyType, refundReasonName: r.refundReasonName, refundMoney: money(paidOf(o)),
      refundExplain: r.refundExplain, createTime: r.createTime,
    } : null,
    shopOrderDetailList: orderLines(o),
  };
};

// Seed orders get their dates from the server's clock, their order numbers from those dates, and each line the
// goods' name and list price of the time of the order.
state.shopOrders.forEach((o) => {
  o.createTime = seedTime(o.createdDaysAgo, o.createdAt);
  o.orderSn = `SO${dateOf(o.createTime).replace(/-/g, '')}${o.snSuffix}`;
  o.eatTime = o.eatAt ? `${dateOf(o.createTime)} ${o.eatAt}` : '';
  o.lines.forEach((l) => {
    const g = findGoods(l.goodsId);
    Object.assign(l, { goodsName: g.goodsName, goodsPrice: g.price });
  });
  if (o.orderRefund) o.orderRefund.createTime = seedTime(o.orderRefund.createdDaysAgo, o.orderRefund.createdAt);
  ['createdDaysAgo', 'createdAt', 'snSuffix', 'eatAt'].forEach((k) => delete o[k]);
  if (o.orderRefund) ['createdDaysAgo', 'createdAt'].forEach((k) => delete o.orderRefund[k]);
});

/** Puts the sent goods (all of the signed-in merchant's shop) on (1) or off (0) the shelf; answers an empty list. */
function setShelves(ctx, isShelves) {
  const ids = [...new Set(listOf(ctx.body.goodsIds))];
  if (!ids.length) return fail(CODE_FAIL, '请选择商品');
  const shop = shopOfUser(ctx.account.parkUserId);
  const goods = ids.map(findGoods);
  if (!shop || goods.some((g) => !g || g.shopId !== shop.shopId)) return fail(CODE_FAIL, '商品不存在或不属于您的店铺');
  goods.forEach((g) => { g.isShelves = isShelves; });
  return ok([], isShelves ? '上架成功' : '下架成功');                                  // List<GoodsUpShelvesResp>
}

// ---- [Pay] helpers: bills (state.bills, amounts in cents). There is no real payment behind this stand-in: none of
// the app's calls makes a bill paid; only the test route POST /test/bills/<billId>/paid does.

const PAY_TYPES = ['aliPayMiniApp', 'wxPayApp', 'unionPayApp'];            // PayActivity's mPayType values
const ORDER_STATUS = { unpaid: 1, paid: 2, cancelled: 3 };                 // AppPayResp.orderStatus (2 = paid)
// Seed bills close expiresInMinutes after the server's start (negative: already closed).
const serverStart = Date.now();
state.bills.forEach((b) => {
  b.payExpireTime = serverStart + b.expiresInMinutes * 60000;
  delete b.expiresInMinutes;
});
const findBill = (billId) => state.bills.find((b) => b.billId === billId);
/** One of the signed-in user's bills: { bill } or { error }. */
function myBill(ctx, billId) {
  if (!billId) return { error: '缺少账单编号' };
  const bill = findBill(billId);
  if (!bill || bill.customerUserId !== ctx.account.parkUserId) return { error: '账单不存在' };
  return { bill };
}
/** Cents to pay: the amount less the discount of a coupon not given back. */
const amountDue = (b) => b.amount - (b.coupon && !b.coupon.returned ? b.coupon.discount : 0);
/** Why the bill cannot be paid now, or null. */
function payRefusal(b, now) {
  if (b.status === 'paid') return '该账单已支付';
  if (b.status === 'cancelled') return '该账单已取消';
  if (now > b.payExpireTime) return '该账单已超过支付时间';
  return null;
}
/** bean/AppPayResp of the bill: its stored status, the amount due, the pay channel of the last attempt. */
const appPayResp = (b, now) => ({
  orderStatus: ORDER_STATUS[b.status], payType: b.payType || '', totalAmount: amountDue(b),
  payExpireTime: b.payExpireTime, systemTime: now,
});
const md5 = (text) => crypto.createHash('md5').update(text, 'utf8').digest('hex');
const stamp = (d) => `${ymd(d).replace(/-/g, '')}${pad2(d.getHours())}${pad2(d.getMinutes())}${pad2(d.getSeconds())}`;
/** Records a pay attempt on the bill (channel, pay order number, amount) and returns it; queryStatus reads its channel. */
function startPayAttempt(b, payType, now) {
  b.payAttempts = (b.payAttempts || 0) + 1;
  b.payType = payType;
  b.payOrder = { payOrderId: `${b.billId}-${b.payAttempts}`, payType, totalAmount: amountDue(b), createTime: fmtTime(new Date(now)) };
  return b.payOrder;
}
/** WeChat app-pay parameters of a pay order, signed with the merchant key like WeChat's v2 API (MD5 of the sorted
 * key=value pairs and the key, upper case). */
function wxPayParams(order, now) {
  const cfg = state.payConfig;
  const params = {
    appid: cfg.wxAppId, partnerid: cfg.wxMchId,
    prepayid: 'wx' + stamp(new Date(now)) + md5(`${order.payOrderId}:${order.totalAmount}`).slice(0, 18),
    noncestr: crypto.randomBytes(16).toString('hex'), timestamp: String(Math.floor(now / 1000)), package: 'Sign=WXPay',
  };
  const text = Object.keys(params).sort().map((k) => `${k}=${params[k]}`).join('&');
  params.sign = md5(`${text}&key=${cfg.wxApiKey}`).toUpperCase();
  return params;                                                                   // bean/WeiXinPayResp.DataBean
}
/** The pay request the payment plugin takes for the channel (PayUtils.payToAppRequest passes it on as text). */
function pluginPayRequest(ctx, order, now) {
  if (order.payType === 'wxPayApp') return wxPayParams(order, now);
  if (order.payType === 'unionPayApp') {                                           // PayUtils.payCloudQuickPay reads tn
    return { tn: stamp(new Date(now)) + String(parseInt(md5(order.payOrderId).slice(0, 8), 16) % 10000000).padStart(7, '0') };
  }
  return { qrCode: absUrl(ctx, `/pay/alipay/${encodeURIComponent(order.payOrderId)}`) }; // aliPayMiniApp (PayActivity's test data)
}

// ---- [Boardroom] helpers: the park structure (state.stages: stage -> buildings -> units -> floors -> houses, read only)
// and the published meeting rooms (state.boardrooms)

const VIEW_SCOPES = ['1', '2', '3'];                                         // PublishBoardroomReq.VIEW_SCOPE_*
/** Every node of the structure by id, with its kind, park and the nodes above it. */
const places = new Map();
state.stages.forEach((stage) => {
  const parkId = stage.parkId;
  places.set(stage.id, { kind: 'stage', node: stage, parkId });
  stage.buildings.forEach((building) => {
    places.set(building.id, { kind: 'building', node: building, parkId, stage });
    building.units.forEach((unit) => {
      places.set(unit.id, { kind: 'unit', node: unit, parkId, stage, building });
      unit.floors.forEach((floor) => {
        places.set(floor.id, { kind: 'floor', node: floor, parkId, stage, building, unit });
        floor.houses.forEach((house) => places.set(house.id, { kind: 'house', node: house, parkId, stage, building, unit, floor }));
      });
    });
  });
});
/** The node of that kind in the park, or null. */
const placeIn = (parkId, kind, id) => {
  const p = places.get(id);
  return p && p.kind === kind && p.parkId === parkId ? p : null;
};
/** A picker's answer: the children of the node (kind, id) of the park as {"list":[{id, <nameField>}]}. */
function pickerList(parkId, kind, id, childrenKey, nameField, missing) {
  if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
  const p = placeIn(parkId, kind, id);
  if (!p) return fail(CODE_FAIL, missing);
  return ok({ list: p.node[childrenKey].map((c) => ({ id: c.id, [nameField]: c[nameField] })) });
}

// ---- [Operations] helpers: the shops' daily business reports (state.businessReports, generated at start from
// state.businessReportSeed), the holidays (state.holidays: month-day templates that repeat every year), each park's
// daily weather (state.parkWeather: a cycle of days) and the venues (state.yards)

const REPORT_STATUSES = ['1', '2', '3'];       // 1 submitted (awaiting review), 2 saved or withdrawn, 3 approved
const TIME_TYPES = ['1', '2', '3'];            // a day's type: 1 holiday, 2 rest day (weekend), 3 working day
const WEATHERS = ['晴', '阴', '雨', '雪'];
const YARD_FIELDS = ['name', 'photos', 'area', 'contain', 'position', 'phone', 'price'];   // bean/FieldListResp.FieldItem
const findReport = (id) => state.businessReports.find((r) => r.businessDataId === id);
/** Whole days from 1970-01-01 to the day "yyyy-MM-dd". */
const dayNumber = (day) => Math.round(Date.UTC(+day.slice(0, 4), +day.slice(5, 7) - 1, +day.slice(8, 10)) / 86400000);
/** The day n days before "yyyy-MM-dd". */
function daysBefore(day, n) {
  const d = new Date(`${day}T00:00:00`);
  d.setDate(d.getDate() - n);
  return ymd(d);
}
/** The same day a year earlier (29 Feb gives 28 Feb). */
const yearBefore = (day) => `${String(Number(day.slice(0, 4)) - 1).padStart(4, '0')}-${day.slice(5) === '02-29' ? '02-28' : day.slice(5)}`;
/** The holidays of a year as bean/HolidayListResp.DataBean: each template from its month-day for its number of days. */
const holidaysOfYear = (year) => state.holidays.map((h) => ({
  timeTypeId: `tt${year}${h.code}`, timeTypeName: `${year}${h.timeTypeName}`, startTime: `${year}-${h.start}`,
  endTime: daysBefore(`${year}-${h.start}`, 1 - h.days),
}));
const holidayOf = (day) => [Number(day.slice(0, 4)) - 1, Number(day.slice(0, 4))].flatMap(holidaysOfYear)
  .find((h) => h.startTime <= day && day <= h.endTime);
/** The day's time type: "1" in a holiday, else "2" on Saturday or Sunday, else "3". */
function dayType(day) {
  if (holidayOf(day)) return '1';
  const weekday = new Date(`${day}T00:00:00`).getDay();
  return weekday === 0 || weekday === 6 ? '2' : '3';
}
const dayTypeName = (day) => (holidayOf(day) || {}).timeTypeName || (dayType(day) === '2' ? '休息日' : '工作日');
/** The park's weather of the day from its cycle ("" for a park without one). */
function weatherOf(parkId, day) {
  const cycle = [...(state.parkWeather[parkId] || '')];
  return cycle.length ? cycle[dayNumber(day) % cycle.length] : '';
}
/** A fixed number in [0, 1) for the key (the seed's day-to-day spread). */
const spreadOf = (key) => parseInt(md5(key).slice(0, 8), 16) / 0x100000000;
const reportShopName = (r) => (findShop(r.shopId) || {}).shopName || '';
/** Money, deals and unit price of reports. */
function reportTotals(rows) {
  const total = rows.reduce((sum, r) => sum + r.businessMoney, 0);
  const deals = rows.reduce((sum, r) => sum + r.dealNum, 0);
  return { money: total, deals, unit: deals ? total / deals : 0 };
}
/** Growth against an earlier figure in percent with one decimal ("12.5", "-4"); "" without an earlier figure. */
const growthText = (now, before) => (before ? String(Math.round(((now - before) / before) * 1000) / 10) : '');
/** The signed-in merchant's report by id: { report, shop } or { error }. */
function myReport(ctx, businessDataId) {
  const report = findReport(businessDataId);
  const shop = report && findShop(report.shopId);
  if (!report || shop.parkUserId !== ctx.account.parkUserId) return { error: '营业数据不存在' };
  return { report, shop };
}
/** A row of bean/ShopSellerDetailListResp.DataBeanX.PageBean.DataBean. */
const reportRow = (r) => ({
  businessDataId: r.businessDataId, shopId: r.shopId, shopName: reportShopName(r), businessTime: r.businessTime,
  businessMoney: money(r.businessMoney), dealNum: String(r.dealNum), guestUnitPrice: money(r.guestUnitPrice),
  businessStatus: r.businessStatus,
});
/** A number a filter sent: undefined when left out or empty, NaN when it is not a number. */
const sentNumber = (v) => (v === undefined || v === null || String(v).trim() === '' ? undefined : Number(v));

// Seed reports: one per shop and day for the last `days` days before today, figures from the shop's usual deals and
// unit price, lower on rest days, holidays and bad weather, growing by yearlyGrowth a year; the most recent days
// take their status from statusByDaysAgo, the others are approved.
state.businessReports = [];
(() => {
  const seed = state.businessReportSeed;
  const today = ymd(new Date());
  seed.shops.forEach((p) => {
    const shop = findShop(p.shopId);
    for (let n = seed.days; n >= 1; n--) {
      const day = daysBefore(today, n);
      const type = dayType(day);
      const weather = weatherOf(shop.parkId, day);
      const factor = ({ 1: p.holidayFactor, 2: p.weekendFactor }[type] || 1) * (seed.weatherFactor[weather] || 1)
        * (1 + seed.yearlyGrowth) ** (-n / 365) * (1 + seed.spread * (2 * spreadOf(`${p.shopId}${day}deals`) - 1));
      const dealNum = Math.round(p.dealNum * factor);
      const guestUnitPrice = Number(money(p.guestUnitPrice * (1 + (seed.spread / 2) * (2 * spreadOf(`${p.shopId}${day}price`) - 1))));
      const businessStatus = seed.statusByDaysAgo[n] || '3';
      const createTime = seedTime(n - 1, seed.reportAt);
      state.businessReports.push({
        businessDataId: `bd${p.shopId}${day.replace(/-/g, '')}`, shopId: shop.shopId, parkId: shop.parkId, businessTime: day,
        businessMoney: Number(money(dealNum * guestUnitPrice)), dealNum, guestUnitPrice, businessRemark: '', businessStatus,
        weather, creatorId: shop.parkUserId, createTime, submitTime: businessStatus === '2' ? null : createTime,
        modifyTime: businessStatus === '3' ? seedTime(Math.max(n - 2, 0), seed.approveAt) : createTime,
      });
    }
  });
})();

/** The park's reports matching the sent fields ("" or left out: no condition); queryStartTime/queryEndTime bound the
 * business day, timeType and queryWeather are comma-separated choices. */
function parkReports(parkId, f) {
  const types = splitIds(f.timeType);
  const weathers = splitIds(f.queryWeather);
  const part = String(f.shopName || '').trim();
  return state.businessReports.filter((r) => r.parkId === parkId
    && (!f.businessStatus || r.businessStatus === String(f.businessStatus)) && (!f.shopId || r.shopId === f.shopId)
    && (!f.queryStartTime || r.businessTime >= f.queryStartTime) && (!f.queryEndTime || r.businessTime <= f.queryEndTime)
    && (!types.length || types.includes(dayType(r.businessTime))) && (!weathers.length || weathers.includes(r.weather))
    && holds(reportShopName(r), part));
}
/** Why the statistics filter is not valid, or null. */
function statisticsRefusal(f) {
  if (!findPark(f.parkId)) return '园区不存在';
  if (f.businessStatus && !REPORT_STATUSES.includes(String(f.businessStatus))) return '营业数据状态不正确';
  if ((f.queryStartTime && !isDate(f.queryStartTime)) || (f.queryEndTime && !isDate(f.queryEndTime))) return '统计时间格式不正确';
  if (f.queryStartTime && f.queryEndTime && f.queryEndTime < f.queryStartTime) return '结束时间不能早于开始时间';
  if (splitIds(f.timeType).some((t) => !TIME_TYPES.includes(t))) return '时间类型不正确';
  if (splitIds(f.queryWeather).some((w) => !WEATHERS.includes(w))) return '天气类型不正确';
  return null;
}
/** bean/ShopTodayResp.DataBean of the shop's reports of today and yesterday (what business/edit answers). */
function reportedToday(shopId) {
  const today = ymd(new Date());
  const of = (day) => reportTotals(state.businessReports.filter((r) => r.shopId === shopId && r.businessTime === day));
  const t = of(today);
  const y = of(daysBefore(today, 1));
  return {
    todayBusinessMoney: money(t.money), todayDealNum: String(t.deals), todayGuestUnitPrice: money(t.unit),
    yesterdayBusinessMoney: money(y.money), yesterdayDealNum: String(y.deals), yesterdayGuestUnitPrice: money(y.unit),
  };
}

// ---- Routes (path -> handler(ctx) returning an envelope; a ":name" segment matches any value, found in ctx.params) --

const routes = {
  // [Sign-in] start: session check, launch ad of the nearest park, global config
  '/ovu-park/ovupark/app/getSessionInfo': needUser((ctx) => ok(pick(ctx.account, SESSION_RESP))),

  '/ovu-park/app/index/config/startPage': (ctx) => {
    const lat = parseFloat(ctx.query.lat);
    const lng = parseFloat(ctx.query.lnt);
    if (Number.isNaN(lat) || Number.isNaN(lng)) return fail(CODE_FAIL, '缺少定位参数');
    const park = state.parks.reduce((best, p) =>
      (distanceKm(lat, lng, p.latitude, p.longitude) < distanceKm(lat, lng, best.latitude, best.longitude) ? p : best));
    return ok({
      parkId: park.parkId, parkName: park.parkName, photo: absUrl(ctx, park.photo), isGif: !!park.isGif,
      appH5Url: park.appH5Url, appServiceUrl: park.appServiceUrl,
    });
  },

  '/ovu-park/app/index/config/global/get': () => ok(state.global),

  // [Sign-in] password login, account judgement, logout
  '/ovu-base/ovupark/app/login': (ctx) => {
    const { loginName, password, umengToken } = ctx.body;
    const account = findAccount(loginName);
    // A wrong password is answered with code 0 and no data: LoginActivity then shows the message and clears the password.
    if (!account || !account.password || account.password !== decodePwd(password)) return { ...fail(CODE_OK, '账号或密码错误'), success: false };
    return ok(pick(signIn(ctx, account, umengToken), LOGIN_RESP), '登录成功');
  },

  '/ovu-park/app/accountInfo/judgeAppAccountInfo': needUser((ctx) => {
    const account = state.accounts.find((a) => a.personId === ctx.query.personId);
    if (!account) return fail(CODE_FAIL, '人员不存在');
    // "1": a company user or employee tied to a company, allowed into company services; "0": not certified.
    const certified = (account.userType === '2' || account.userType === '3') && !!account.companyId;
    return ok({ value: certified ? '1' : '0' });
  }),

  '/ovu-base/ovupark/app/logout': (ctx) => {
    if (ctx.token) sessions.delete(ctx.token);
    ctx.setCookie = 'token=; Path=/; Max-Age=0';
    return ok(null, '已退出登录');
  },

  // [Sign-in] WeChat: code/openid lookup, SMS code, bind phone + sign in
  '/ovu-park/weixin/mini/appLogin': (ctx) => {
    const code = ctx.query.code;
    if (!code) return fail(CODE_FAIL, '请微信登录授权');
    const account = state.wechat[code] && findAccount(state.wechat[code]);
    if (!account) return fail(CODE_WX_UNBOUND, '微信用户未绑定手机号');
    const data = pick(signIn(ctx, account, ctx.query.umToken), WX_LOGIN_DATA);
    data.isAdmin = Number(data.isAdmin) || 0; // an int in weiXinLoginResp.DataBean
    return ok(data, '登录成功');
  },

  '/ovu-base/ovupark/app/getVerifyCode': (ctx) => {
    const { mobile, type } = ctx.body;
    if (!/^1\d{10}$/.test(mobile || '')) return fail(CODE_FAIL, '请输入11位有效手机号');
    const exists = !!findAccountByPhone(mobile);
    if (type === '1' && exists) return fail(CODE_FAIL, '该手机号已注册');   // register
    if (type === '2' && !exists) return fail(CODE_FAIL, '该手机号未注册');  // forgot password
    const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
    smsCodes.set(mobile, { code, expires: Date.now() + state.global.smsCodeValidSec * 1000 });
    console.log(`SMS code for ${mobile}: ${code}`);
    return ok({ intervalSec: String(state.global.smsIntervalSec) }, '验证码已发送');
  },

  '/ovu-park/weixin/mini/appOneKeyLogin1': (ctx) => {
    const { phone, authCode, code, umToken } = ctx.query;
    if (!code) return fail(CODE_FAIL, '请微信登录授权');
    const bad = checkSmsCode(phone, authCode);
    if (bad) return fail(CODE_FAIL, bad);
    const account = findAccountByPhone(phone) || createPersonalAccount(phone, '');
    state.wechat[code] = account.loginName;
    return ok(pick(signIn(ctx, account, umToken), REGISTER_DATA), '绑定成功');
  },

  // [Sign-in] register
  '/ovu-base/ovupark/app/register': (ctx) => {
    const { loginName, verifyCode, password } = ctx.body;
    if (!/^1\d{10}$/.test(loginName || '')) return fail(CODE_FAIL, '请输入11位有效手机号');
    if (findAccountByPhone(loginName)) return fail(CODE_FAIL, '该手机号已注册');
    const pwd = decodePwd(password);
    if (!pwd) return fail(CODE_FAIL, '请输入密码');
    const bad = checkSmsCode(loginName, verifyCode);
    if (bad) return fail(CODE_FAIL, bad);
    const account = createPersonalAccount(loginName, pwd);
    return ok({ data: pick(signIn(ctx, account), REGISTER_DATA) }, '注册成功'); // RegisterResp wraps DataBean in "data"
  },

  // [Sign-in] forgot password (SMS code)
  '/ovu-base/ovupark/app/updatePassword': (ctx) => {
    const { loginName, newPwd, rePwd, verifyCode } = ctx.body;
    const account = findAccountByPhone(loginName);
    if (!account) return fail(CODE_FAIL, '该手机号未注册');
    if (!decodePwd(newPwd) || newPwd !== rePwd) return fail(CODE_FAIL, '两次输入的密码不一致');
    const bad = checkSmsCode(loginName, verifyCode);
    if (bad) return fail(CODE_FAIL, bad);
    account.password = decodePwd(newPwd);
    return ok({}, '密码修改成功');
  },

  // [Sign-in] change password (signed in)
  '/ovu-base/ovupark/app/updatePwd': needUser((ctx) => {
    const { oldPwd, newPwd, rePwd } = ctx.body;
    if (ctx.account.password !== decodePwd(oldPwd)) return fail(CODE_FAIL, '原密码错误');
    if (!decodePwd(newPwd) || newPwd !== rePwd) return fail(CODE_FAIL, '两次输入的密码不一致');
    ctx.account.password = decodePwd(newPwd);
    return ok({}, '密码修改成功');
  }),

  // [Parks] park picker grouped by city (query orgId), city tabs, one city's parks (pages of 10)
  '/ovu-base/ovupark/web/system/listParkList': (ctx) => {
    const orgId = ctx.query.orgId;
    if (!orgId) return fail(CODE_FAIL, '缺少组织参数');
    const org = state.orgs[orgId];
    if (!org) return fail(CODE_FAIL, '组织不存在');
    const parks = org.parkIds.map(findPark).filter(Boolean);
    return ok(groupParksByCity(parks).map(({ city, parks: cityParks }) => ({                // bean/CityParkListBean
      city: city.cityName, cityCode: city.cityCode, firstLetter: city.firstLetter,
      park: cityParks.map((p) => ({ id: p.parkId, parkName: p.parkName, parkIcon: absUrl(ctx, p.parkIcon), city: city.cityName })),
    })));
  },

  '/ovu-base/ovupark/app/getParkCityList': (ctx) => ok(groupParksByCity(state.parks).map(({ city }) => ({
    cityCode: city.cityCode, cityName: city.cityName, imageUrl: absUrl(ctx, city.imageUrl),     // bean/ParkCityRespItem
  }))),

  '/ovu-base/ovupark/app/getParkListByCityCode': (ctx) => {
    const { cityCode, pageIndex } = ctx.body;
    const city = findCity(cityCode);
    if (!city) return fail(CODE_FAIL, '城市不存在');
    const parks = state.parks.filter((p) => p.cityCode === cityCode);
    return ok({                                                               // lib_comgrids/bean/ParkInfoResp
      parkList: pageOf(parks, pageIndex, PARK_PAGE_SIZE).map((p) => ({
        parkName: p.parkName, parkIcon: absUrl(ctx, p.parkIcon), city: city.cityName, address: p.address,
      })),
    });
  },

  // [Activities] types, list, details, enrolment, collection, comments/replies, publish/remove/revoke
  '/ovu-base/system/dictionary/get': () => ok(state.dictionary),            // ParkActivityTypeListResp.DataBean

  // Filters on each field the app sends: parkId, activityType ("1" listed; a creator's own tabs use 0/1/2), mold, creatorId.
  '/ovu-park/app/activity/list': (ctx) => {
    const { parkId, activityType, mold, creatorId, pageIndex, pageSize } = ctx.body;
    const now = Date.now();
    const rows = state.activities
      .filter((a) => (!parkId || a.parkId === parkId) && (!activityType || a.activityType === activityType)
        && (!mold || a.mold === mold) && (!creatorId || a.creatorId === creatorId))
      .sort((x, y) => parseTime(y.createTime) - parseTime(x.createTime));
    const userId = ctx.account ? ctx.account.parkUserId : '';
    return ok({ data: pageOf(rows, pageIndex, pageSize).map((a) => activityRow(ctx, a, userId, now)) });
  },

  '/ovu-park/app/operate/activity/getById': needUser((ctx) => {
    const a = findActivity(ctx.body.id);
    if (!a) return fail(CODE_FAIL, '活动不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    const now = Date.now();
    return ok({                                                                          // bean/ActivityDetailsResp
      activityStatus: activityStatus(a, now), buttonState: buttonState(a, userId, now),
      collection: isCollected(a.id, userId) ? '1' : '0', enrollStatus: enrollStatus(a, now),
      isEnroll: userEnroll(a.id, userId) ? '1' : '0', photo: absUrl(ctx, a.photo),
    });
  }),

  '/ovu-park/app/operate/activity/saveEnroll': needUser((ctx) => {
    const { activityId, parkId, mobile, name } = ctx.body;
    const a = findActivity(activityId);
    if (!a) return fail(CODE_FAIL, '活动不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    if (!String(name || '').trim()) return fail(CODE_FAIL, '请输入姓名');
    if (!/^1\d{10}$/.test(mobile || '')) return fail(CODE_FAIL, '请输入11位有效手机号');
    if (a.canApply !== '1') return fail(CODE_FAIL, '该活动无需报名');
    const current = buttonState(a, userId, Date.now());
    const refusal = { 1: '未到报名时间', 3: isFull(a) ? '报名人数已满' : '报名已截止', 4: '活动已结束', 5: '您已报名该活动' }[current];
    if (refusal) return fail(CODE_FAIL, refusal);
    // A cancelled enrolment of the same user comes back to life instead of adding a second row.
    const old = state.activityEnrolls.find((e) => e.activityId === a.id && e.customerUserId === userId);
    const enroll = old || { id: newId('enr'), activityId: a.id, customerUserId: userId };
    Object.assign(enroll, { parkId: parkId || a.parkId, name, mobile, enrollTime: fmtTime(new Date()), dataStatus: '1' });
    if (!old) state.activityEnrolls.push(enroll);
    return ok({}, '报名成功');                                                          // bean/EnrollResp
  }),

  '/ovu-park/app/operate/activity/cancelEnroll': needUser((ctx) => {
    const a = findActivity(ctx.body.activityId);
    if (!a) return fail(CODE_FAIL, '活动不存在');
    const enroll = userEnroll(a.id, customerOf(ctx, ctx.body.customerUserId));
    if (!enroll) return fail(CODE_FAIL, '您未报名该活动');
    if (activityStatus(a, Date.now()) === '2') return fail(CODE_FAIL, '活动已结束');
    enroll.dataStatus = '0';
    return ok(null, '已取消报名');
  }),

  '/ovu-park/app/operate/activity/getEnrollById': needUser((ctx) => {
    const { id, pageIndex, pageSize } = ctx.body;
    if (!findActivity(id)) return fail(CODE_FAIL, '活动不存在');
    const people = activeEnrolls(id).sort((x, y) => parseTime(x.enrollTime) - parseTime(y.enrollTime));
    return ok({                                                                           // bean/EnrollPeopleResp
      data: pageOf(people, pageIndex, pageSize).map((e) => {
        const user = findUser(e.customerUserId);
        return { name: e.name, userIcon: user ? absUrl(ctx, user.userIcon) : '' };
      }),
    });
  }),

  // The user's enrolments, cancelled ones included (dataStatus "0"); id is the enrolment, activityId the activity.
  '/ovu-park/app/operate/activity/enrollList': needUser((ctx) => {
    const { parkId, pageIndex, pageSize } = ctx.body;
    const userId = customerOf(ctx, ctx.body.customerUserId);
    const now = Date.now();
    const rows = state.activityEnrolls
      .filter((e) => e.customerUserId === userId && (!parkId || e.parkId === parkId) && findActivity(e.activityId))
      .sort((x, y) => parseTime(y.enrollTime) - parseTime(x.enrollTime));
    return ok({                                                                      // bean/ParkActivityListResp
      data: pageOf(rows, pageIndex, pageSize).map((e) => Object.assign(activityRow(ctx, findActivity(e.activityId), userId, now), {
        id: e.id, activityId: e.activityId, enrollTime: e.enrollTime, isEnroll: e.dataStatus === '1' ? '1' : '0', dataStatus: e.dataStatus,
      })),
    });
  }),

  // WhetherColletResp declares no field; the state is answered as "collection" like ActivityDetailsResp's.
  '/ovu-park/app/activity/whetherCollection': needUser((ctx) => {
    const a = findActivity(ctx.body.activityId);
    if (!a) return fail(CODE_FAIL, '活动不存在');
    return ok({ collection: isCollected(a.id, customerOf(ctx, ctx.body.customerUserId)) ? '1' : '0' });
  }),

  '/ovu-park/app/operate/activity/saveCollection': needUser((ctx) => {
    const a = findActivity(ctx.body.activityId);
    if (!a) return fail(CODE_FAIL, '活动不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    if (isCollected(a.id, userId)) return fail(CODE_FAIL, '已收藏该活动');
    state.activityCollections.push({ activityId: a.id, customerUserId: userId });
    return ok(null, '收藏成功');
  }),

  '/ovu-park/app/operate/activity/deleteCollection': needUser((ctx) => {
    const userId = customerOf(ctx, ctx.body.customerUserId);
    const { activityId } = ctx.body;
    if (!isCollected(activityId, userId)) return fail(CODE_FAIL, '未收藏该活动');
    state.activityCollections = state.activityCollections
      .filter((c) => !(c.activityId === activityId && c.customerUserId === userId));
    return ok(null, '取消收藏成功');
  }),

  // Comments newest first; each carries its reply count and its first three replies (the adapter asks for the rest).
  '/ovu-park/app/operate/activity/commentListByActivityId': needUser((ctx) => {
    const { activityId, pageIndex, pageSize } = ctx.body;
    if (!findActivity(activityId)) return fail(CODE_FAIL, '活动不存在');
    const comments = state.activityComments.filter((c) => c.activityId === activityId)
      .sort((x, y) => parseTime(y.createTime) - parseTime(x.createTime));
    return ok({                                                                            // bean/HodCommentResp
      data: pageOf(comments, pageIndex, pageSize).map((c) => {
        const user = findUser(c.creatorId);
        const replies = repliesOf(c.id);
        return {
          id: c.id, creatorId: c.creatorId, creatorName: userName(c.creatorId), creatorIcon: user ? absUrl(ctx, user.userIcon) : '',
          createTime: c.createTime, content: c.content,
          replyList: { totalCount: String(replies.length), data: replies.slice(0, 3).map(replyItem) },
        };
      }),
    });
  }),

  '/ovu-park/app/operate/activity/getReplyByCommentId': needUser((ctx) => {
    const { commentId } = ctx.body;
    if (!state.activityComments.some((c) => c.id === commentId)) return fail(CODE_FAIL, '评论不存在');
    return ok(repliesOf(commentId).map(replyItem));
  }),

  '/ovu-park/app/operate/activity/saveOrEditComment': needUser((ctx) => {
    const { activityId, content } = ctx.body;
    if (!findActivity(activityId)) return fail(CODE_FAIL, '活动不存在');
    if (!String(content || '').trim()) return fail(CODE_FAIL, '请输入评论内容');
    state.activityComments.push({
      id: newId('cmt'), activityId, creatorId: customerOf(ctx, ctx.body.creatorId), content: String(content).trim(),
      createTime: fmtTime(new Date()),
    });
    return ok(null, '评论成功');
  }),

  '/ovu-park/app/operate/activity/saveOrEditReply': needUser((ctx) => {
    const { commentId, content } = ctx.body;
    if (!state.activityComments.some((c) => c.id === commentId)) return fail(CODE_FAIL, '评论不存在');
    if (!String(content || '').trim()) return fail(CODE_FAIL, '请输入回复内容');
    state.activityReplies.push({
      id: newId('rpl'), commentId, replierId: customerOf(ctx, ctx.body.replierId), content: String(content).trim(),
      createTime: fmtTime(new Date()),
    });
    return ok(null, '回复成功');
  }),

  '/ovu-park/app/operate/activity/removeComment': needUser((ctx) => {
    const comment = state.activityComments.find((c) => c.id === ctx.body.id);
    if (!comment) return fail(CODE_FAIL, '评论不存在');
    if (comment.creatorId !== ctx.account.parkUserId) return fail(CODE_FAIL, '只能删除自己的评论');
    state.activityComments = state.activityComments.filter((c) => c !== comment);
    state.activityReplies = state.activityReplies.filter((r) => r.commentId !== comment.id);
    return ok(null, '删除成功');
  }),

  // Publish: dates come as yyyy-MM-dd; enrolment opens now and closes when the activity starts.
  '/ovu-park/app/operate/activity/saveOrEdit': needUser((ctx) => {
    const { parkId, activityType, mold, title, startTime, endTime, address, content } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    if (!String(title || '').trim()) return fail(CODE_FAIL, '请输入活动标题');
    if (!(state.dictionary.ACTIVITY_MOLD || []).some((d) => d.dicVal === mold)) return fail(CODE_FAIL, '请选择活动类型');
    if (!isDate(startTime) || !isDate(endTime)) return fail(CODE_FAIL, '请选择活动时间');
    if (endTime < startTime) return fail(CODE_FAIL, '结束时间不能早于开始时间');
    if (!String(address || '').trim()) return fail(CODE_FAIL, '请输入活动地点');
    if (!String(content || '').trim()) return fail(CODE_FAIL, '请输入活动内容');
    const now = fmtTime(new Date());
    state.activities.push({
      id: newId('act'), parkId, creatorId: customerOf(ctx, ctx.body.creatorId), activityType: activityType || '1', mold,
      title: String(title).trim(), content: String(content).trim(), place: String(address).trim(), photo: '',
      enrollTime: now, deadline: `${startTime} 00:00:00`, beginTime: `${startTime} 00:00:00`, endTime: `${endTime} 23:59:59`,
      canApply: '1', maxEnroll: 0, createTime: now,
    });
    return ok({}, '发布成功');                                                    // bean/PublishActivityResp
  }),

  // ids: comma-separated; only the creator may delete.
  '/ovu-park/app/operate/activity/remove': needUser((ctx) => {
    const ids = String(ctx.body.ids || '').split(',').map((s) => s.trim()).filter(Boolean);
    const mine = ids.map(findActivity).filter((a) => a && a.creatorId === ctx.account.parkUserId);
    if (!mine.length || mine.length !== ids.length) return fail(CODE_FAIL, '活动不存在或无权删除');
    mine.forEach((a) => deleteActivity(a.id));
    return ok(null, '删除成功');
  }),

  // Take-down: the activity leaves the listed type "1" for "2" (the adapter shows any other type as taken down).
  '/ovu-park/app/operate/activity/revokeActivity': needUser((ctx) => {
    const a = findActivity(ctx.body.id);
    if (!a || a.creatorId !== ctx.account.parkUserId) return fail(CODE_FAIL, '活动不存在或无权操作');
    if (a.activityType !== '1') return fail(CODE_FAIL, '活动未上架');
    a.activityType = '2';
    return ok(null, '撤下成功');
  }),

  // [News] news/policies of a park, details (counts the read), notice types, my messages/notices, message details, counts
  // type "1" news / "2" policy; HomeFragment sends the type as activityType. Newest first.
  '/ovu-park/app/news/list': (ctx) => {
    const { parkId, pageIndex, pageSize } = ctx.body;
    const type = ctx.body.type || ctx.body.activityType;
    const rows = state.news.filter((n) => (!parkId || n.parkId === parkId) && (!type || n.type === type))
      .sort((x, y) => parseTime(y.createTime) - parseTime(x.createTime));
    return ok({                                                                               // bean/HotsResp
      data: pageOf(rows, pageIndex, pageSize).map((n) => ({
        id: n.id, title: n.title, theme: n.theme, type: n.type, createTime: n.createTime, photo: absUrl(ctx, n.photo),
      })),
    });
  },

  '/ovu-park/app/news/getById': (ctx) => {
    const n = findNews(ctx.body.id);
    if (!n) return fail(CODE_FAIL, '资讯不存在');
    n.countRead += 1;
    return ok({                                                                        // bean/NewsDetailsResp
      title: n.title, content: n.content, creatorName: n.creatorName, countRead: String(n.countRead),
      createTime: n.createTime, photo: absUrl(ctx, n.photo),
    });
  },

  '/ovu-park/app/parkMessage/messageTypes': () => ok(state.noticeTypes.map((t) => ({ name: t.name, value: t.value }))),

  // Notices of one type (NoticeParkFragment) or my unread "0" / read "1" messages (BaseMsgListFragment).
  '/ovu-park/app/parkMessage/messageList': needUser((ctx) => {
    const { type, readStatus, pageIndex, pageSize } = ctx.body;
    const rows = userNotices(customerOf(ctx, ctx.body.customerUserId))
      .filter(({ m, n }) => (!type || n.type === type) && (!readStatus || m.readStatus === readStatus));
    return ok({                                                                // bean/MyNoticeListResp.DataBeanX
      data: pageOf(rows, pageIndex, pageSize).map(({ m, n }) => ({
        id: m.id, detailId: n.detailId, title: n.title, content: plainText(n.content), logo: absUrl(ctx, n.logo),
        time: n.sendTime, readStatus: m.readStatus,
      })),
    });
  }),

  // Opening a message marks it read.
  '/ovu-park/app/parkMessage/getMessageById': needUser((ctx) => {
    const { id, detailId } = ctx.body;
    const m = state.userMessages.find((x) => x.id === id && x.customerUserId === ctx.account.parkUserId);
    const n = m && findNotice(m.detailId);
    if (!n || (detailId && detailId !== n.detailId)) return fail(CODE_FAIL, '消息不存在');
    m.readStatus = '1';
    return ok({                                                                        // bean/MyMsgDetailsResp
      title: n.title, sendTime: n.sendTime, content: n.content, isWeb: Number(n.isWeb) || 0, androidUrl: n.androidUrl || '',
    });
  }),

  // Unread messages, collected activities (of the park when sent), points and service orders of the user.
  '/ovu-park/app/mine/getCount': needUser((ctx) => {
    const { parkId } = ctx.body;
    const userId = customerOf(ctx, ctx.body.customerUserId);
    const user = findUser(userId);
    const collections = state.activityCollections.filter((c) => c.customerUserId === userId
      && (!parkId || (findActivity(c.activityId) || {}).parkId === parkId));
    return ok({                                                                    // http/response/MineCountResp
      countCustomerMessage: String(userNotices(userId).filter(({ m }) => m.readStatus === '0').length),
      countActivityCollection: String(collections.length),
      countIntegral: String(Number(user && user.integral) || 0),
      countServiceOrder: String((state.serviceOrders || []).filter((o) => o.customerUserId === userId).length),
    });
  }),

  // [Addresses] receiver addresses of the signed-in user (list, add/edit, delete, default) and the region tree
  '/ovu-base/ovupark/app/user/address/list': needUser((ctx) => {
    const buyerId = customerOf(ctx, ctx.body.buyerId);
    const rows = state.addresses.filter((a) => a.buyerId === buyerId).sort((x, y) => y.isDefault - x.isDefault);
    return ok(rows.map((a) => pick(a, ADDRESS_FIELDS)));
  }),

  // No addressId: a new address; region names come from the region tree; a new default clears the others.
  '/ovu-base/ovupark/app/user/address/edit': needUser((ctx) => {
    const b = ctx.body;
    const old = b.addressId ? myAddress(ctx, b.addressId) : null;
    if (b.addressId && !old) return fail(CODE_FAIL, '地址不存在');
    const name = String(b.consigneeName || '').trim();
    if (!name) return fail(CODE_FAIL, '请填写收货人');
    const gender = Number(b.gender) || (old ? old.gender : 0);     // the edit screen may send 0 for "unchanged"
    if (gender !== 1 && gender !== 2) return fail(CODE_FAIL, '请选择性别');
    if (!/^1\d{10}$/.test(b.consigneeMobile || '')) return fail(CODE_FAIL, '请填写正确的联系电话');
    const province = findRegion(b.provinceCode, 0);
    const city = province && findRegion(b.cityCode, province.code);
    const county = city && findRegion(b.countyCode, city.code);
    if (!county) return fail(CODE_FAIL, '请选择收货地址');
    const detail = String(b.addressDetail || '').trim();
    if (!detail) return fail(CODE_FAIL, '请填写收货地址');
    const address = old || { addressId: newId('addr'), buyerId: ctx.account.parkUserId };
    Object.assign(address, {
      consigneeName: name, consigneeMobile: b.consigneeMobile, gender,
      provinceCode: province.code, provinceName: province.name, cityCode: city.code, cityName: city.name,
      countyCode: county.code, countyName: county.name, addressDetail: detail, isDefault: Number(b.isDefault) === 1 ? 1 : 0,
    });
    if (!old) state.addresses.push(address);
    if (address.isDefault === 1) makeDefault(address);
    return ok(null, old ? '编辑收货地址成功' : '新增收货地址成功');
  }),

  '/ovu-base/ovupark/app/user/address/delete': needUser((ctx) => {
    const address = myAddress(ctx, ctx.body.addressId);
    if (!address) return fail(CODE_FAIL, '地址不存在');
    state.addresses = state.addresses.filter((a) => a !== address);
    return ok(null, '删除成功');
  }),

  '/ovu-base/ovupark/app/user/address/default': needUser((ctx) => {
    const address = myAddress(ctx, ctx.body.addressId);
    if (!address) return fail(CODE_FAIL, '地址不存在');
    makeDefault(address);
    return ok(null, '设置成功');
  }),

  // code 0: provinces; else the children of that code (a district has none).
  '/ovu-base/system/park/city': (ctx) => {
    const code = parseInt(ctx.query.code, 10);
    if (Number.isNaN(code)) return fail(CODE_FAIL, '缺少地区编码');
    if (code !== 0 && !state.regions.some((r) => r.code === code)) return fail(CODE_FAIL, '地区不存在');
    return ok(state.regions.filter((r) => r.parentCode === code).map((r) => ({ code: r.code, name: r.name }))); // bean/ChoseCityResp.DataBean
  },

  // [Mine] hotline config, icon/picture upload, personal info, company info and industries, version check
  // The key comes in the query (getHotLine: key=customerHotline); values live in data.json's global.
  '/ovu-base/ovupark/sys/config/get': (ctx) => {
    const { key } = ctx.query;
    if (!key) return fail(CODE_FAIL, '缺少配置键');
    if (state.global[key] === undefined) return fail(CODE_FAIL, '配置项不存在');
    return ok({ sysValue: String(state.global[key]) });                           // http/response/HotLineResp
  },

  // The new icon becomes the signed-in user's icon at once (MineFragment refreshes the session after the upload).
  '/ovu-base/ovupark/app/uploadUserIcon': needUser((ctx) => {
    const up = storeUpload(ctx);
    if (up.error) return fail(CODE_FAIL, up.error);
    ctx.account.userIcon = up.url;
    return ok({ url: up.url }, '上传成功');                                         // bean/UploadImgResp2.DataBean
  }),

  '/ovu-base/ovupark/app/uploadImg': needUser((ctx) => {
    const up = storeUpload(ctx);
    return up.error ? fail(CODE_FAIL, up.error) : ok({ url: up.url }, '上传成功');   // bean/UploadImgResp
  }),

  // id is the park user id (customer_user_id); only one's own info.
  '/ovu-base/ovupark/app/getPersonalInfo': needUser((ctx) => {
    const user = findUser(customerOf(ctx, ctx.body.customerUserId));
    if (!user) return fail(CODE_FAIL, '用户不存在');
    if (user !== ctx.account) return fail(CODE_FAIL, '无权查看该用户信息');
    return ok({ id: user.parkUserId, personName: user.personName, nickName: user.nickName, phone: user.phone }); // bean/PersonalInfoResp
  }),

  // Fields left out keep their value (MineFragment sends only the icon; the account screen sends the names too).
  '/ovu-base/ovupark/app/savePersonal': needUser((ctx) => {
    const b = ctx.body;
    const user = findUser(customerOf(ctx, b.id));
    if (!user) return fail(CODE_FAIL, '用户不存在');
    if (user !== ctx.account) return fail(CODE_FAIL, '只能修改自己的信息');
    if (b.userType && String(b.userType) !== user.userType) return fail(CODE_FAIL, '用户类型不符');
    const personName = sentText(b.personName);
    if (personName === '') return fail(CODE_FAIL, '请输入姓名');
    const nickName = sentText(b.nickName);
    const userIcon = sentText(b.userIcon);
    if (personName !== undefined) user.personName = personName;
    if (nickName !== undefined) user.nickName = nickName;
    if (userIcon !== undefined) user.userIcon = userIcon;
    return ok({}, '保存成功');                                                     // bean/SavePersonalResp
  }),

  // The company of the customer (the company account or one of its employees).
  '/ovu-park/ovupark/app/accountInfo': needUser((ctx) => {
    const user = findUser(customerOf(ctx, ctx.body.customerUserId));
    if (!user) return fail(CODE_FAIL, '用户不存在');
    if (user !== ctx.account && user.companyId !== ctx.account.companyId) return fail(CODE_FAIL, '无权查看该企业信息');
    const company = findCompany(user.companyId);
    if (!company) return fail(CODE_FAIL, '该账号未关联企业');
    return ok(companyInfo(company));
  }),

  // Only the company account (userType "2") of that company; the new name reaches every account of the company.
  '/ovu-base/ovupark/app/saveCustomer': needUser((ctx) => {
    const b = ctx.body;
    const company = findCompany(b.id || ctx.account.companyId);
    if (!company) return fail(CODE_FAIL, '企业不存在');
    if (ctx.account.userType !== '2' || ctx.account.companyId !== company.id) return fail(CODE_FAIL, '只有企业账号可以修改企业信息');
    const companyName = sentText(b.companyName);
    if (!companyName) return fail(CODE_FAIL, '请输入企业名称');
    const ids = [...new Set(String(b.industryIds || '').split(',').map((s) => s.trim()).filter(Boolean))];
    if (ids.some((id) => !findIndustry(id))) return fail(CODE_FAIL, '所选行业不存在');
    company.companyName = companyName;
    ['representative', 'orgCode', 'socialCreditCode'].forEach((f) => {
      const v = sentText(b[f]);
      if (v !== undefined) company[f] = v;
    });
    company.industryIds = ids;
    state.accounts.filter((a) => a.companyId === company.id).forEach((a) => { a.companyName = companyName; });
    return ok({}, '保存成功');                                                     // bean/UpdateCompyInfoResp
  }),

  '/ovu-base/ovupark/app/industry/queryIndustryTwoLevelList': () => ok(state.industries.map((i) => (  // bean/IndustryInfoResp1
    Object.assign(industryNode(i), { children: (i.children || []).map(industryNode) })))),

  // status "0": the sent version is older than data.json's version (an update exists), "1": up to date.
  '/ovu-park/app/index/version/checkVersion': (ctx) => {
    const { version, type } = ctx.body;
    if (!/^\d+(\.\d+)*$/.test(version || '')) return fail(CODE_FAIL, '版本号格式不正确');
    if (type && type !== 'android') return fail(CODE_FAIL, '暂无该平台的版本');
    const v = state.version;
    return ok({                                                               // http/response/CheckVersionResp
      status: compareVersions(version, v.versionName) < 0 ? '0' : '1', isforce: v.isforce, desc: v.desc, url: absUrl(ctx, v.url),
    });
  },

  // [Home] bottom tabs and banners, home style, service tree, my home-page services, highlighted services
  // mainType 1: the bottom tabs (defalutMainId = 1-based position of the park's isDefault tab); 3: the banners.
  '/ovu-park/app/service/mainSerList': (ctx) => {
    const { parkId } = ctx.body;
    const mainType = Number(ctx.body.mainType);
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    if (!mainType) return fail(CODE_FAIL, '缺少菜单类型');
    const rows = state.menus.filter((m) => m.parkId === parkId && m.mainType === mainType)
      .sort((x, y) => x.orderNo - y.orderNo);
    const first = rows.findIndex((m) => m.isDefault);
    return ok({                                              // MainSerListResp2.DataBean / HotsResp2.DataBean
      defalutMainId: first < 0 ? 1 : first + 1,
      mainList: rows.map((m) => Object.assign(pick(m, MENU_ITEM), {
        appH5Url: absUrl(ctx, m.appH5Url), appLogoUrl: absUrl(ctx, m.appLogoUrl), appLogo2: absUrl(ctx, m.appLogo2),
      })),
    });
  },

  // "1" grid of my services, "2" tabs of the service groups; "1" until the user saves a style.
  '/ovu-park/app/service/show': needUser((ctx) => ok(state.styles[ctx.account.parkUserId] || '1')),

  // The catalogue offered in the park as a tree: top level -> groups -> services; isPerService marks the user's home-page services.
  '/ovu-park/app/service/getServiceTree': needUser((ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    if (!findUser(userId)) return fail(CODE_FAIL, '用户不存在');
    const personalIds = new Set(personalServicesOf(userId, parkId).map((s) => s.id));
    return ok(serviceChildren('0', parkId).map((s) => serviceNode(ctx, s, parkId, personalIds)));
  }),

  // id: the user's record in the park (null before the first change), limimtNum: how many the home page holds.
  '/ovu-park/app/service/getPersonalServiceList': needUser((ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    if (!findUser(userId)) return fail(CODE_FAIL, '用户不存在');
    const record = personalRecord(userId, parkId);
    return ok({                                                                           // bean/PersonalServiceResp
      id: record ? record.id : null, limimtNum: state.personalServiceLimit,
      serviceList: personalServicesOf(userId, parkId).map((s) => ({
        serviceId: s.id, parentId: s.parentId, serviceName: s.serviceName, appLogoUrl: absUrl(ctx, s.appLogoUrl),
        appLogo2: absUrl(ctx, s.appLogo2), appServiceUrl: s.appServiceUrl, appH5Url: absUrl(ctx, s.appH5Url),
      })),
    });
  }),

  // The services flagged highlight in the park's catalogue, at most the three slots of the home page.
  '/ovu-park/app/service/getHighlightShowService': (ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    return ok(state.services.filter((s) => s.highlight && offeredIn(s, parkId) && isLeafService(s)).slice(0, 3)
      .map((s) => ({                                                             // bean/HighlightShowServiceResp.DataBean
        highlightShowLogo: absUrl(ctx, s.highlightShowLogo || s.appLogoUrl), serviceName: s.serviceName,
        appServiceUrl: s.appServiceUrl, appH5Url: absUrl(ctx, s.appH5Url),
      })));
  },

  // [Search] my search history, suggestions, composite search (services/staff/news of the park), contacts
  '/ovu-park/app/search/pageHis': needUser((ctx) => {
    const { pageIndex, pageSize } = ctx.body;
    const rows = state.searchHistory[ctx.account.parkUserId] || [];
    return ok({ data: pageOf(rows, pageIndex, pageSize).map((keyword) => ({ keyword })) }); // SearchHistoryListResp.DataBeanX
  }),

  '/ovu-park/app/search/delUserHis': needUser((ctx) => {
    delete state.searchHistory[ctx.account.parkUserId];
    return ok({}, '已清空搜索历史');                                                     // bean/DelAllHistoryResp
  }),

  // Names of the park's services, staff and news holding the typed text, each name once.
  '/ovu-park/app/search/pagePoint': (ctx) => {
    const { parkId } = ctx.body;
    const keyword = String(ctx.body.keyword || '').trim();
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    if (!keyword) return fail(CODE_FAIL, '请输入关键词');
    const names = [
      ...parkServices(parkId).map((s) => s.serviceName),
      ...parkStaff(parkId).map((s) => s.userName),
      ...parkNews(parkId).map((n) => n.title),
    ].filter((name) => holds(name, keyword));
    return ok({ data: [...new Set(names)].slice(0, SUGGESTION_LIMIT).map((name) => ({ keyword: name })) }); // SearchPointResp.DataBeanX
  },

  // Always all three groups; only the asked type (or all for "0") is filled, one page each. The combined
  // search ("0") of a signed-in user puts a non-empty keyword first in their history.
  '/ovu-park/app/search/compositeSearch': (ctx) => {
    const { parkId, pageIndex, pageSize } = ctx.body;
    const keyword = String(ctx.body.keyword || '').trim();
    const searchType = String(ctx.body.searchType);
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    if (!SEARCH_TYPES.includes(searchType)) return fail(CODE_FAIL, '搜索类型不正确');
    const wants = (type) => searchType === '0' || searchType === type;
    const services = wants('1') ? parkServices(parkId).filter((s) => holds(s.serviceName, keyword)) : [];
    const staff = wants('2') ? parkStaff(parkId).filter((s) => holds(s.userName, keyword)) : [];
    const news = wants('3') ? parkNews(parkId).filter((n) => holds(n.title, keyword) || holds(plainText(n.content), keyword)) : [];
    if (searchType === '0' && keyword && ctx.account) recordSearch(ctx.account.parkUserId, keyword);
    return ok({                                                                             // bean/SearchAllResp
      serviceSearch: {
        data: pageOf(services, pageIndex, pageSize).map((s) => ({
          serviceName: s.serviceName, appLogoUrl: absUrl(ctx, s.appLogoUrl), appServiceUrl: s.appServiceUrl,
          appH5Url: absUrl(ctx, s.appH5Url),
        })),
      },
      staffSearch: { data: pageOf(staff, pageIndex, pageSize).map((s) => staffRow(ctx, s)) },
      newsSearch: {
        data: pageOf(news, pageIndex, pageSize).map((n) => ({
          id: n.id, title: n.title, content: plainText(n.content), createTime: n.createTime, photo: absUrl(ctx, n.photo),
        })),
      },
    });
  },

  '/ovu-park/app/search/isContact': needUser((ctx) => {
    const { contactUserId } = ctx.query;
    if (!findStaff(contactUserId)) return fail(CODE_FAIL, '联系人不存在');
    return ok({ isContact: contactsOf(ctx.account.parkUserId).includes(contactUserId) });   // bean/IsContactBean
  }),

  '/ovu-park/app/search/saveContact': needUser((ctx) => {
    const { contactUserId } = ctx.body;
    const userId = ctx.account.parkUserId;
    if (!findStaff(contactUserId)) return fail(CODE_FAIL, '联系人不存在');
    if (contactUserId === userId) return fail(CODE_FAIL, '不能添加自己为联系人');
    if (contactsOf(userId).includes(contactUserId)) return fail(CODE_FAIL, '已是常用联系人');
    state.contacts[userId] = [...contactsOf(userId), contactUserId];
    return ok(null, '添加成功');
  }),

  '/ovu-park/app/search/deleteContact': needUser((ctx) => {
    const { contactUserId } = ctx.query;
    const userId = ctx.account.parkUserId;
    if (!contactsOf(userId).includes(contactUserId)) return fail(CODE_FAIL, '不是常用联系人');
    state.contacts[userId] = contactsOf(userId).filter((id) => id !== contactUserId);
    return ok(null, '删除成功');
  }),

  // [Services] my home-page services (read by service/getPersonalServiceList), home-page style (read by service/show)
  // serviceIds replaces the user's list in the park, in the sent order: only leaf services offered in the park, at most
  // the limit. id: the record from getPersonalServiceList; null/"" before the first change creates it (or finds it).
  '/ovu-park/app/service/changePersonalService': needUser((ctx) => {
    const { parkId, id } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const userId = customerOf(ctx, ctx.body.customerUserId);
    if (!findUser(userId)) return fail(CODE_FAIL, '用户不存在');
    if (userId !== ctx.account.parkUserId) return fail(CODE_FAIL, '只能修改自己的常用服务');
    const old = personalRecord(userId, parkId);
    if (id && (!old || old.id !== id)) return fail(CODE_FAIL, '常用服务记录不存在');
    const ids = splitIds(ctx.body.serviceIds);
    if (new Set(ids).size !== ids.length) return fail(CODE_FAIL, '服务不能重复添加');
    if (ids.some((sid) => { const s = findService(sid); return !s || !offeredIn(s, parkId) || !isLeafService(s); })) {
      return fail(CODE_FAIL, '服务不存在或本园区未开通');
    }
    if (ids.length > state.personalServiceLimit) return fail(CODE_FAIL, `首页最多只能添加${state.personalServiceLimit}个应用`);
    const record = old || { id: newId('ps'), customerUserId: userId, parkId };
    record.serviceIds = ids;
    if (!old) state.personalServices.push(record);
    return ok({ id: record.id }, '修改成功');                                     // bean/ChangePersonalServiceResp
  }),

  // The style is kept per user (service/show answers it for every park).
  '/ovu-park/app/service/saveStyle': needUser((ctx) => {
    const { styleKey, styleValue } = ctx.body;
    if (styleKey !== STYLE_KEY) return fail(CODE_FAIL, '风格类型不正确');
    const value = String(styleValue === undefined || styleValue === null ? '' : styleValue);
    if (!HOME_STYLES.includes(value)) return fail(CODE_FAIL, '请选择首页风格');
    state.styles[ctx.account.parkUserId] = value;
    return ok({}, '保存成功');                                                    // http/response/MyStyleResp
  }),

  // [Merchant] my shop, business figures, shop orders (accept/cancel/refund decisions), goods and shelves,
  // shop details and their editing, business types, the park's shop list
  // The shop of the park user (the signed-in user when none is sent); a user without a shop is refused.
  '/ovu-cscec-shop/api/v1/app/shop/selectByParkUser': needUser((ctx) => {
    const userId = customerOf(ctx, ctx.body.parkUserId);
    if (userId !== ctx.account.parkUserId) return fail(CODE_FAIL, '无权查看该用户的店铺');
    const shop = shopOfUser(userId);
    return shop ? ok(shopDetail(ctx, shop)) : fail(CODE_FAIL, '您还没有开通店铺');
  }),

  // One point per period in [queryStartTime, queryEndTime] (yyyy-MM-dd), the period being timeStr (DATE_FORMAT
  // pattern: "%Y-%m-%d" days, "%Y-%m" months).
  '/ovu-cscec-shop/api/v1/app/statistics/business/shopChart': needUser((ctx) => {
    const { shopId, queryStartTime, queryEndTime } = ctx.body;
    const mine = myShop(ctx, shopId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const { buckets, pattern, error } = periodBuckets(ctx.body);
    if (error) return fail(CODE_FAIL, error);
    const inRange = (d) => d >= queryStartTime && d <= queryEndTime;
    return ok(buckets.map((key) => {                                                      // bean/ShopChartResp.DataBean
      const b = businessOf(mine.shop.shopId, (d) => inRange(d) && bucketOf(d, pattern) === key);
      return { businessTime: key, businessMoney: Number(money(b.money)), dealNum: String(b.deals) };
    }));
  }),

  '/ovu-cscec-shop/api/v1/app/statistics/business/shopToday': needUser((ctx) => {
    const mine = myShop(ctx, ctx.body.shopId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const today = new Date();
    const yesterday = new Date(today);
    yesterday.setDate(yesterday.getDate() - 1);
    const t = businessOf(mine.shop.shopId, (d) => d === ymd(today));
    const y = businessOf(mine.shop.shopId, (d) => d === ymd(yesterday));
    const unit = (b) => money(b.deals ? b.money / b.deals : 0);
    return ok({                                                                           // bean/ShopTodayResp.DataBean
      todayBusinessMoney: money(t.money), todayDealNum: String(t.deals), todayGuestUnitPrice: unit(t),
      yesterdayBusinessMoney: money(y.money), yesterdayDealNum: String(y.deals), yesterdayGuestUnitPrice: unit(y),
    });
  }),

  // The signed-in merchant's orders, newest first. orderStatus "5" is the refund tab (5, 5001, 5002, 5003);
  // orderSn/contactName/contactPhone match parts; queryStartTime/queryEndTime (yyyy-MM-dd) bound the creation day.
  '/ovu-cscec-shop/api/v1/app/shop/order/shop/page': needUser((ctx) => {
    const { pageIndex, pageSize, orderSn, orderStatus, contactName, contactPhone, queryStartTime, queryEndTime } = ctx.body;
    const shop = shopOfUser(ctx.account.parkUserId);
    if (!shop) return fail(CODE_FAIL, '您还没有开通店铺');
    const statusOk = (s) => !orderStatus || (orderStatus === '5' ? s.startsWith('5') : s === orderStatus);
    const rows = state.shopOrders
      .filter((o) => o.shopId === shop.shopId && statusOk(o.orderStatus) && holds(o.orderSn, String(orderSn || ''))
        && holds(o.contactName, String(contactName || '')) && holds(o.contactPhone, String(contactPhone || ''))
        && (!queryStartTime || dateOf(o.createTime) >= queryStartTime) && (!queryEndTime || dateOf(o.createTime) <= queryEndTime))
      .sort((x, y) => parseTime(y.createTime) - parseTime(x.createTime));
    return ok({                                                                  // bean/ShopOrderListResp.DataBeanX
      data: pageOf(rows, pageIndex, pageSize).map((o) => ({
        orderId: o.orderId, orderSn: o.orderSn, orderStatus: o.orderStatus, distributionType: o.distributionType,
        eatTime: o.eatTime, takeFoodCode: o.takeFoodCode, createTime: o.createTime, totalMoney: money(totalOf(o)),
        shopOrderDetailList: orderLines(o),
      })),
    });
  }),

  // Seen by the shop's merchant and by the buyer.
  '/ovu-cscec-shop/api/v1/app/shop/order/detail': needUser((ctx) => {
    const o = state.shopOrders.find((x) => x.orderSn === ctx.body.orderSn);
    const shop = o && findShop(o.shopId);
    if (!o || (shop.parkUserId !== ctx.account.parkUserId && o.buyerId !== ctx.account.parkUserId)) return fail(CODE_FAIL, '订单不存在');
    return ok(orderDetail(o));
  }),

  // Accept ("2", from awaiting acceptance) or verify the pickup ("3", from in progress).
  '/ovu-cscec-shop/api/v1/app/shop/order/edit': needUser((ctx) => {
    const { orderId, orderStatus } = ctx.body;
    const mine = myOrder(ctx, orderId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const from = { 2: '1', 3: '2' }[orderStatus];
    if (!from) return fail(CODE_FAIL, '订单状态不正确');
    if (mine.order.orderStatus !== from) return fail(CODE_FAIL, orderStatus === '2' ? '该订单不是待接单状态' : '该订单不是进行中状态');
    mine.order.orderStatus = String(orderStatus);
    return ok(orderDetail(mine.order), orderStatus === '2' ? '接单成功' : '核销成功');
  }),

  // The shop cancels ("4") an order not yet completed: awaiting acceptance, in progress or unpaid.
  '/ovu-cscec-shop/api/v1/app/shop/order/shopCancel': needUser((ctx) => {
    const { orderId, orderStatus, shopId } = ctx.body;
    const mine = myOrder(ctx, orderId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (shopId && shopId !== mine.shop.shopId) return fail(CODE_FAIL, '订单不属于该店铺');
    if (String(orderStatus) !== '4') return fail(CODE_FAIL, '订单状态不正确');
    if (!['1', '2', '6'].includes(mine.order.orderStatus)) return fail(CODE_FAIL, '该订单不能取消');
    mine.order.orderStatus = '4';
    return ok(orderDetail(mine.order), '取消成功');
  }),

  // refundApplyStatus 1 agrees (order 5002, refunded), 2 refuses (order 5003) an open refund request.
  '/ovu-cscec-shop/api/v1/app/shop/orderRefund/approval': needUser((ctx) => {
    const { orderId, refundId } = ctx.body;
    const decision = Number(ctx.body.refundApplyStatus);
    const mine = myOrder(ctx, orderId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const r = mine.order.orderRefund;
    if (!r || (refundId && refundId !== r.refundId)) return fail(CODE_FAIL, '该订单没有退款申请');
    if (decision !== 1 && decision !== 2) return fail(CODE_FAIL, '请选择是否同意退款');
    if (!REFUND_OPEN_STATUSES.includes(mine.order.orderStatus)) return fail(CODE_FAIL, '该退款申请已处理');
    r.refundApplyStatus = decision;
    mine.order.orderStatus = decision === 1 ? '5002' : '5003';
    return ok(null, decision === 1 ? '已同意退款' : '已拒绝退款');
  }),

  // Categories in order, each with its goods matching isShelves ("1"/"0") and a part of goodsName; a filtered
  // list leaves out the categories with no match.
  '/ovu-cscec-shop/api/v1/app/shop/goods/catList': needUser((ctx) => {
    const { shopId, categoryId, isShelves } = ctx.body;
    const goodsName = String(ctx.body.goodsName || '').trim();
    const mine = myShop(ctx, shopId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const shelf = isShelves === undefined || isShelves === null || isShelves === '' ? null : Number(isShelves);
    const filtered = shelf !== null || !!goodsName;
    return ok(state.shopCategories
      .filter((c) => c.shopId === shopId && (!categoryId || c.categoryId === categoryId))
      .sort((x, y) => x.sort - y.sort)
      .map((c) => ({                                                                 // bean/GoodsManageListResp.DataBean
        categoryId: c.categoryId, categoryName: c.categoryName,
        goodsList: state.shopGoods
          .filter((g) => g.categoryId === c.categoryId && (shelf === null || g.isShelves === shelf) && holds(g.goodsName, goodsName))
          .map((g) => ({
            goodsId: g.goodsId, goodsName: g.goodsName, picture: absUrl(ctx, g.picture), price: g.price, stock: g.stock,
            isShelves: g.isShelves,
          })),
      }))
      .filter((c) => !filtered || c.goodsList.length));
  }),

  // goodsIds (repeated form field): goods of the signed-in merchant's shop, put on / taken off the shelf.
  '/ovu-cscec-shop/api/v1/app/shop/goods/upShelves': needUser((ctx) => setShelves(ctx, 1)),
  '/ovu-cscec-shop/api/v1/app/shop/goods/downShelves': needUser((ctx) => setShelves(ctx, 0)),

  '/ovu-cscec-shop/api/v1/app/shop/detail': needUser((ctx) => {
    const shop = findShop(ctx.body.shopId);
    return shop ? ok(shopDetail(ctx, shop)) : fail(CODE_FAIL, '店铺不存在');
  }),

  '/ovu-cscec-shop/api/v1/app/business/from/list': needUser((ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    return ok(state.businessFroms.filter((b) => b.parkId === parkId && !b.isDeleted)
      .sort((x, y) => x.businessFromSort - y.businessFromSort).map((b) => pick(b, BUSINESS_FROM)));
  }),

  // Only the owner. Fields left out keep their value; workTime is the opening time (goWorkTime); the business type
  // must be one of the park's (its name comes from the list); shopImgList replaces the pictures.
  '/ovu-cscec-shop/api/v1/app/shop/editShop': needUser((ctx) => {
    const b = ctx.body;
    const mine = myShop(ctx, b.shopId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const shop = mine.shop;
    const v = {};
    SHOP_DETAIL.concat('workTime').forEach((f) => { v[f] = sentText(b[f]); });
    if (v.shopName === '') return fail(CODE_FAIL, '请输入店铺名称');
    if (v.shopContact === '') return fail(CODE_FAIL, '请输入联系人');
    if (v.shopContactPhone !== undefined && !/^[\d-]{7,20}$/.test(v.shopContactPhone)) return fail(CODE_FAIL, '请输入正确的联系电话');
    const times = ['workTime', 'fromWorkTime', 'breakfastStartTime', 'breakfastEndTime', 'lunchStartTime', 'lunchEndTime',
      'dinnerStartTime', 'dinnerEndTime'];
    if (times.some((f) => v[f] && !isHourMin(v[f]))) return fail(CODE_FAIL, '营业时间格式不正确');
    const open = v.workTime || shop.goWorkTime;
    const close = v.fromWorkTime || shop.fromWorkTime;
    if (open && close && close <= open) return fail(CODE_FAIL, '打烊时间须晚于营业时间');
    if (['disableBreakfast', 'disableLunch', 'disableDinner'].some((f) => v[f] !== undefined && !['0', '1'].includes(v[f]))) {
      return fail(CODE_FAIL, '餐段设置不正确');
    }
    let type = null;
    if (v.businessFromId && v.businessFromId !== 'null') {
      type = state.businessFroms.find((t) => t.businessFromId === v.businessFromId && t.parkId === shop.parkId && !t.isDeleted);
      if (!type) return fail(CODE_FAIL, '所选经营类型不存在');
    }
    const images = b.shopImgList === undefined || b.shopImgList === null ? null : [].concat(b.shopImgList);
    if (images && images.some((i) => !i || !String(i.imgUrl || '').trim())) return fail(CODE_FAIL, '店铺图片地址不能为空');
    ['shopName', 'shopContact', 'shopContactPhone', 'fromWorkTime', 'disableBreakfast', 'breakfastStartTime', 'breakfastEndTime',
      'disableLunch', 'lunchStartTime', 'lunchEndTime', 'disableDinner', 'dinnerStartTime', 'dinnerEndTime', 'shopLogo',
      'businessLicense', 'qualificationsLicense'].forEach((f) => { if (v[f] !== undefined) shop[f] = v[f]; });
    if (v.workTime !== undefined) shop.goWorkTime = v.workTime;
    if (type) Object.assign(shop, { businessFromId: type.businessFromId, businessFromName: type.businessFromName });
    if (images) shop.images = images.map((i) => ({ imgUrl: String(i.imgUrl).trim(), imgType: String(i.imgType || '1') }));
    return ok(null, '保存成功');
  }),

  // The park's shops (bean/ShopListResp.DataBeanX), filtered on each sent field: shopIds (comma-separated),
  // parts of shopName/shopContact/shopContactPhone, the flags isDisable/isMobileShow.
  '/ovu-cscec-shop/api/v1/app/shop/page': (ctx) => {
    const { pageIndex, pageSize, parkId, shopIds, isDisable, isMobileShow } = ctx.body;
    if (parkId && !findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const ids = splitIds(shopIds);
    const part = (f) => String(ctx.body[f] || '').trim();
    const rows = state.shops.filter((s) => (!parkId || s.parkId === parkId) && (!ids.length || ids.includes(s.shopId))
      && holds(s.shopName, part('shopName')) && holds(s.shopContact, part('shopContact'))
      && holds(s.shopContactPhone, part('shopContactPhone')) && (!isDisable || s.isDisable === isDisable)
      && (!isMobileShow || s.isMobileShow === isMobileShow));
    return ok({
      data: pageOf(rows, pageIndex, pageSize).map((s) => ({
        shopId: s.shopId, shopName: s.shopName, shopLogo: absUrl(ctx, s.shopLogo), businessFromName: s.businessFromName,
        shopIntroduce: s.shopIntroduce,
      })),
    });
  },

  // [Pay] bill data, pay requests for the payment plugin / WeChat, pay status, coupon return and cancel; the bill must
  // be the signed-in user's. No call here pays a bill: only the test route at the end of this block does.
  '/ovu-pay/app/billPay/payData': needUser((ctx) => {
    const mine = myBill(ctx, ctx.query.billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (mine.bill.status === 'cancelled') return fail(CODE_FAIL, '该账单已取消');
    return ok(appPayResp(mine.bill, Date.now()));                                    // bean/AppPayResp
  }),

  // Raw body (ResponseBody): data is the plugin's pay request, which PayActivity hands on as text.
  '/ovu-pay/app/billPay/appPay': needUser((ctx) => {
    const { billId, payType } = ctx.query;
    const mine = myBill(ctx, billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (!PAY_TYPES.includes(payType)) return fail(CODE_FAIL, '不支持的支付方式');
    const now = Date.now();
    const refusal = payRefusal(mine.bill, now);
    if (refusal) return fail(CODE_FAIL, refusal);
    return ok(pluginPayRequest(ctx, startPayAttempt(mine.bill, payType, now), now), '下单成功');
  }),

  // The bill's stored status (PayActivity polls it): never paid by the plugin's answer, only by the test route.
  '/ovu-pay/app/billPay/appPay/queryStatus': needUser((ctx) => {
    const { billId, payType } = ctx.query;
    const mine = myBill(ctx, billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (payType && !PAY_TYPES.includes(payType)) return fail(CODE_FAIL, '不支持的支付方式');
    const data = appPayResp(mine.bill, Date.now());
    if (!data.payType) data.payType = payType || '';
    return ok(data);                                                                 // bean/AppPayResp
  }),

  // Gives the bill's coupon back to the user; the bill then costs its full amount.
  '/ovu-cscec-parkcar/api/v1/app/car/order/couponReturn': needUser((ctx) => {
    const mine = myBill(ctx, ctx.query.billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const b = mine.bill;
    if (b.status === 'paid') return fail(CODE_FAIL, '该账单已支付，优惠券不能退还');
    if (!b.coupon) return fail(CODE_FAIL, '该账单未使用优惠券');
    if (b.coupon.returned) return fail(CODE_FAIL, '优惠券已退还');
    b.coupon.returned = true;
    b.coupon.returnTime = fmtTime(new Date());
    return ok(null, '优惠券已退还');
  }),

  // Cancels the bill's transaction (its coupon, if any, goes back to the user); a cancelled bill cannot be paid.
  '/api/saas-pay/ordertransaction/cancel': needUser((ctx) => {
    const mine = myBill(ctx, ctx.body.billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const b = mine.bill;
    if (b.status === 'paid') return fail(CODE_FAIL, '该账单已支付，不能取消');
    if (b.status === 'cancelled') return fail(CODE_FAIL, '该账单已取消');
    b.status = 'cancelled';
    b.cancelTime = fmtTime(new Date());
    if (b.coupon && !b.coupon.returned) Object.assign(b.coupon, { returned: true, returnTime: b.cancelTime });
    return ok(null, '交易已取消');
  }),

  // WeChat app pay (MineFragment / CommH5WithTitleAty): a new signed pay order of the park's bill.
  '/ovu-pay/app/index/wxpay/appPay': needUser((ctx) => {
    const { billId, parkId } = ctx.query;
    const mine = myBill(ctx, billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (parkId && parkId !== mine.bill.parkId) return fail(CODE_FAIL, '账单不属于当前园区');
    const now = Date.now();
    const refusal = payRefusal(mine.bill, now);
    if (refusal) return fail(CODE_FAIL, refusal);
    return ok(wxPayParams(startPayAttempt(mine.bill, 'wxPayApp', now), now));
  }),

  // status as WeChat's trade states: SUCCESS paid, NOTPAY payable, CLOSED cancelled or past its pay time.
  '/ovu-pay/app/index/wxpay/checkPayStatus': needUser((ctx) => {
    const mine = myBill(ctx, ctx.query.billId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    const b = mine.bill;
    const now = Date.now();
    const status = b.status === 'paid' ? 'SUCCESS' : (payRefusal(b, now) ? 'CLOSED' : 'NOTPAY');
    return ok({ billId: b.billId, orderStatus: ORDER_STATUS[b.status], status, totalAmount: amountDue(b) });
  }),

  // (test only, not called by the app) Marks a payable bill paid: the one way a bill becomes paid, since there is
  // no real payment behind this stand-in. POST, no session needed.
  '/test/bills/:billId/paid': (ctx) => {
    if (ctx.method !== 'POST') return fail(CODE_FAIL, '请使用 POST');
    const b = findBill(ctx.params.billId);
    if (!b) return fail(CODE_FAIL, '账单不存在');
    const refusal = payRefusal(b, Date.now());
    if (refusal) return fail(CODE_FAIL, refusal);
    Object.assign(b, { status: 'paid', paidTime: fmtTime(new Date()) });             // payType: the last attempt's, if any
    return ok(appPayResp(b, Date.now()), '已标记为已支付');
  },

  // [Boardroom] pickers of the park structure (stage -> building -> unit -> floor -> house), a house's area, publish
  '/ovu-park/app/index/apply/appStageList': (ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    return ok({ list: state.stages.filter((s) => s.parkId === parkId).map((s) => ({ id: s.id, stageName: s.stageName })) }); // bean/FindStageResp
  },
  '/ovu-park/app/index/apply/appBuildList': (ctx) => pickerList(ctx.body.parkId, 'stage', ctx.body.stageId, 'buildings', 'buildName', '分期不存在'), // bean/FindBuildingResp
  '/ovu-park/app/index/apply/appUnitList': (ctx) => pickerList(ctx.body.parkId, 'building', ctx.body.buildId, 'units', 'unitName', '楼栋不存在'), // bean/FindUnitResp
  '/ovu-park/app/index/apply/appFloorList': (ctx) => pickerList(ctx.body.parkId, 'unit', ctx.body.unitId, 'floors', 'floorName', '单元不存在'), // bean/FindGroundResp
  '/ovu-park/app/index/apply/appHouseList': (ctx) => pickerList(ctx.body.parkId, 'floor', ctx.body.floorId, 'houses', 'houseName', '楼层不存在'), // bean/FindHouseResp

  '/ovu-park/app/office/getAreaByHouseId': (ctx) => {
    const p = places.get(ctx.body.houseId);
    if (!p || p.kind !== 'house') return fail(CODE_FAIL, '房屋不存在');
    return ok({ area: String(p.node.area) });                                           // bean/GetAreaByHouseResp
  },

  // A new room of the signed-in user, or an edit of one of theirs (id). The house must be in the park and match the
  // sent stage, building, floor name and area; one room per house.
  '/ovu-park/app/office/saveOrEdit': needUser((ctx) => {
    const b = ctx.body;
    if (!findPark(b.parkId)) return fail(CODE_FAIL, '园区不存在');
    const userId = customerOf(ctx, b.customerUserId);
    if (userId !== ctx.account.parkUserId) return fail(CODE_FAIL, '只能以本人身份发布会议室');
    const old = b.id ? state.boardrooms.find((r) => r.id === b.id && r.customerUserId === userId) : null;
    if (b.id && !old) return fail(CODE_FAIL, '会议室不存在');
    if (!b.houseId) return fail(CODE_FAIL, '请选择会议室所在房屋');
    const p = placeIn(b.parkId, 'house', b.houseId);
    if (!p) return fail(CODE_FAIL, '该房屋不属于本园区');
    if (b.stageId !== p.stage.id || b.buildId !== p.building.id || b.groundNumber !== p.floor.floorName) {
      return fail(CODE_FAIL, '所选分期、楼栋、楼层与房屋不符');
    }
    if (String(b.area) !== String(p.node.area)) return fail(CODE_FAIL, '面积与房屋不符');
    const name = sentText(b.boardroomName);
    if (!name) return fail(CODE_FAIL, '请输入会议室名称');
    if (!/^[1-9]\d*$/.test(String(b.avaliablePersons || ''))) return fail(CODE_FAIL, '请输入正确的容纳人数');
    if (!/^\d+(\.\d{1,2})?$/.test(String(b.singlePrice || ''))) return fail(CODE_FAIL, '请输入正确的价格');
    if (!VIEW_SCOPES.includes(String(b.viewScope))) return fail(CODE_FAIL, '请选择可见范围');
    const creatorName = sentText(b.creatorName) || ctx.account.personName || ctx.account.nickName;
    const creatorPhone = sentText(b.creatorPhone) || ctx.account.phone;
    if (!creatorName) return fail(CODE_FAIL, '请填写联系人');
    if (!/^1\d{10}$/.test(creatorPhone || '')) return fail(CODE_FAIL, '联系电话不正确');
    if (state.boardrooms.some((r) => r.houseId === p.node.id && r !== old)) return fail(CODE_FAIL, '该房屋已发布会议室');
    const now = fmtTime(new Date());
    const room = old || { id: newId('room'), customerUserId: userId, createTime: now };
    Object.assign(room, {
      parkId: b.parkId, creatorName, creatorPhone, stageId: p.stage.id, buildId: p.building.id, unitId: p.unit.id,
      floorId: p.floor.id, groundNumber: p.floor.floorName, houseId: p.node.id, houseName: p.node.houseName,
      area: String(p.node.area), boardroomName: name, avaliablePersons: String(b.avaliablePersons),
      singlePrice: String(b.singlePrice), viewScope: String(b.viewScope), deviceType: sentText(b.deviceType) || '',
      photos: sentText(b.photos) || '', modifyTime: now,
    });
    if (!old) state.boardrooms.push(room);
    return ok({}, old ? '修改成功' : '发布成功');                                      // bean/PublishBoardroomResp
  }),

  // [Operations] the park's business chart and per-shop statistics (from the shops' daily reports), the latest report
  // change, the holidays, a shop's own reports and their editing, the venues. The park's shop list is [Merchant]'s
  // shop/page. No call here approves a report: only the test route at the end of this block does.
  // Totals and one point per period (see shopChart) of the park's reports matching businessStatus/shopId when sent;
  // yearOnYear compares the money with the same days a year earlier, shopNum counts the shops that reported.
  '/ovu-cscec-shop/api/v1/app/statistics/business/chart': needUser((ctx) => {
    const { parkId, shopId, businessStatus, queryStartTime, queryEndTime } = ctx.body;
    const refusal = statisticsRefusal({ parkId, businessStatus });
    if (refusal) return fail(CODE_FAIL, refusal);
    const { buckets, pattern, error } = periodBuckets(ctx.body);
    if (error) return fail(CODE_FAIL, error);
    const rows = parkReports(parkId, { shopId, businessStatus, queryStartTime, queryEndTime });
    const before = parkReports(parkId, {
      shopId, businessStatus, queryStartTime: yearBefore(queryStartTime), queryEndTime: yearBefore(queryEndTime),
    });
    const t = reportTotals(rows);
    return ok({                                                                          // bean/OperateChartResp.DataBean
      shopBusinessTotal: {
        totalBusinessMoney: money(t.money), yearOnYear: growthText(t.money, reportTotals(before).money),
        shopNum: String(new Set(rows.map((r) => r.shopId)).size), totalDealNum: String(t.deals), totalGuestUnitPrice: money(t.unit),
      },
      shopBusinessStats: buckets.map((key) => {
        const b = reportTotals(rows.filter((r) => bucketOf(r.businessTime, pattern) === key));
        return { businessTime: key, businessMoney: Number(money(b.money)), dealNum: String(b.deals) };
      }),
    });
  }),

  // The park's most recently changed report (bean/GetLastTimeResp.DataBean; the int money fields are left out, as
  // amounts have cents); a park without reports is refused.
  '/ovu-cscec-shop/api/v1/app/shop/business/selectNewModifyTime': needUser((ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const last = state.businessReports.filter((r) => r.parkId === parkId)
      .reduce((a, r) => (!a || parseTime(r.modifyTime) > parseTime(a.modifyTime) ? r : a), null);
    if (!last) return fail(CODE_FAIL, '暂无经营数据');
    const holiday = holidayOf(last.businessTime);
    return ok({
      businessDataId: last.businessDataId, shopId: last.shopId, shopName: reportShopName(last),
      businessFromId: (findShop(last.shopId) || {}).businessFromId || '', businessTime: last.businessTime,
      timeTypeId: holiday ? holiday.timeTypeId : null, timeTypeName: dayTypeName(last.businessTime), dealNum: last.dealNum,
      businessRemark: last.businessRemark, businessStatus: Number(last.businessStatus), weather: last.weather, isDeleted: 0,
      submitTime: last.submitTime, creatorId: last.creatorId, createTime: last.createTime, modifyTime: last.modifyTime,
      parkId: last.parkId,
    });
  }),

  // The holidays of every year from the park's first report to this one, in date order.
  '/ovu-cscec-shop/api/v1/app/business/timeType/selectList': (ctx) => {
    const { parkId } = ctx.body;
    if (!findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const thisYear = new Date().getFullYear();
    const first = state.businessReports.filter((r) => r.parkId === parkId)
      .reduce((y, r) => Math.min(y, Number(r.businessTime.slice(0, 4))), thisYear);
    const list = [];
    for (let y = first; y <= thisYear; y++) list.push(...holidaysOfYear(y));
    return ok(list.sort((a, b) => a.startTime.localeCompare(b.startTime)));
  },

  // Form fields. One row per shop of the park with reports matching the filters (see parkReports), most money first.
  '/ovu-cscec-shop/api/v1/app/shop/business/statisticsPage': needUser((ctx) => {
    const f = ctx.body;
    const refusal = statisticsRefusal(f);
    if (refusal) return fail(CODE_FAIL, refusal);
    const rows = parkReports(f.parkId, f);
    const shops = state.shops.filter((s) => s.parkId === f.parkId)
      .map((s) => ({ s, t: reportTotals(rows.filter((r) => r.shopId === s.shopId)) }))
      .filter(({ s }) => rows.some((r) => r.shopId === s.shopId))
      .sort((a, b) => b.t.money - a.t.money);
    return ok({                                                             // bean/ShopOperateDetailListResp.DataBeanX
      data: pageOf(shops, f.pageIndex, f.pageSize).map(({ s, t }) => ({
        shopName: s.shopName, businessFromName: s.businessFromName, totalBusinessMoney: Number(money(t.money)),
        totalDealNum: String(t.deals), totalGuestUnitPrice: money(t.unit),
      })),
    });
  }),

  // Form fields. The signed-in merchant's reports of the shop, newest business day first; businessStatus filters.
  '/ovu-cscec-shop/api/v1/app/statistics/business/shopPage': needUser((ctx) => {
    const { shopId, businessStatus, pageIndex, pageSize } = ctx.body;
    const mine = myShop(ctx, shopId);
    if (mine.error) return fail(CODE_FAIL, mine.error);
    if (businessStatus && !REPORT_STATUSES.includes(businessStatus)) return fail(CODE_FAIL, '营业数据状态不正确');
    const rows = state.businessReports.filter((r) => r.shopId === shopId && (!businessStatus || r.businessStatus === businessStatus))
      .sort((a, b) => b.businessTime.localeCompare(a.businessTime));
    return ok({ page: { data: pageOf(rows, pageIndex, pageSize).map(reportRow) } }); // bean/ShopSellerDetailListResp.DataBeanX
  }),

  // A report of the signed-in merchant's shop. No businessDataId: a new report (one per shop and day). With an id and
  // no figures: a status change, "1" submits a saved report, "2" withdraws a submitted one. With an id and figures: an
  // edit, saved ("2") or submitted ("1"). Approved reports ("3") cannot change. Answers the shop's reported today.
  '/ovu-cscec-shop/api/v1/app/shop/business/edit': needUser((ctx) => {
    const b = ctx.body;
    const status = String(b.businessStatus || '');
    if (status !== '1' && status !== '2') return fail(CODE_FAIL, '营业数据状态不正确');
    let report = null;
    let shop;
    if (b.businessDataId) {
      const mine = myReport(ctx, b.businessDataId);
      if (mine.error) return fail(CODE_FAIL, mine.error);
      ({ report, shop } = mine);
      if (b.shopId && b.shopId !== shop.shopId) return fail(CODE_FAIL, '营业数据不属于该店铺');
      if (report.businessStatus === '3') return fail(CODE_FAIL, '该营业数据已审核，不能修改');
    } else {
      const mine = myShop(ctx, b.shopId);
      if (mine.error) return fail(CODE_FAIL, mine.error);
      shop = mine.shop;
    }
    if (b.parkId && b.parkId !== shop.parkId) return fail(CODE_FAIL, '店铺不属于该园区');
    const now = fmtTime(new Date());
    const figures = ['businessTime', 'businessMoney', 'dealNum', 'guestUnitPrice'];
    if (report && figures.every((k) => sentText(b[k]) === undefined)) {
      if (report.businessStatus === status) return fail(CODE_FAIL, status === '1' ? '该营业数据已提交' : '该营业数据未提交');
      Object.assign(report, { businessStatus: status, modifyTime: now, submitTime: status === '1' ? now : report.submitTime });
      return ok(reportedToday(shop.shopId), status === '1' ? '提交成功' : '撤回成功');
    }
    const v = {};
    figures.forEach((k) => { v[k] = sentText(b[k]) || ''; });
    if (!isDate(v.businessTime)) return fail(CODE_FAIL, '请选择营业日期');
    if (v.businessTime > ymd(new Date())) return fail(CODE_FAIL, '营业日期不能晚于今天');
    if (!/^\d+(\.\d{1,2})?$/.test(v.businessMoney)) return fail(CODE_FAIL, '请输入正确的营业额');
    if (!/^\d+$/.test(v.dealNum)) return fail(CODE_FAIL, '请输入正确的成交量');
    if (!/^\d+(\.\d{1,2})?$/.test(v.guestUnitPrice)) return fail(CODE_FAIL, '请输入正确的客单价');
    if (state.businessReports.some((r) => r !== report && r.shopId === shop.shopId && r.businessTime === v.businessTime)) {
      return fail(CODE_FAIL, '该日期已有营业数据');
    }
    const fresh = !report;
    report = report || {
      businessDataId: newId('bd'), shopId: shop.shopId, parkId: shop.parkId, creatorId: ctx.account.parkUserId, createTime: now,
      submitTime: null,
    };
    Object.assign(report, {
      businessTime: v.businessTime, businessMoney: Number(v.businessMoney), dealNum: Number(v.dealNum),
      guestUnitPrice: Number(v.guestUnitPrice), businessStatus: status, weather: weatherOf(shop.parkId, v.businessTime),
      modifyTime: now, submitTime: status === '1' ? now : report.submitTime,
    });
    if (b.businessRemark !== undefined) report.businessRemark = sentText(b.businessRemark) || '';
    if (report.businessRemark === undefined) report.businessRemark = '';
    if (fresh) state.businessReports.push(report);
    return ok(reportedToday(shop.shopId), status === '1' ? '提交成功' : '保存成功');
  }),

  // The park's venues (all parks when none is sent) within the sent price and capacity bounds, of the sent types
  // (useFor: the filter's type positions, e.g. "13"), ordered by price (dataOrder asc/desc).
  '/ovu-park/app/yard/list': (ctx) => {
    const { parkId, useFor, dataOrder, pageIndex, pageSize } = ctx.body;
    if (parkId && !findPark(parkId)) return fail(CODE_FAIL, '园区不存在');
    const [minPrice, maxPrice, minContain, maxContain] = ['minPrice', 'maxPrice', 'minContain', 'maxContain']
      .map((k) => sentNumber(ctx.body[k]));
    if ([minPrice, maxPrice].some((n) => Number.isNaN(n))) return fail(CODE_FAIL, '价格区间不正确');
    if ([minContain, maxContain].some((n) => Number.isNaN(n))) return fail(CODE_FAIL, '容纳人数区间不正确');
    if (dataOrder && dataOrder !== 'asc' && dataOrder !== 'desc') return fail(CODE_FAIL, '排序方式不正确');
    const types = [...String(useFor || '')];
    const within = (n, min, max) => (min === undefined || n >= min) && (max === undefined || n <= max);
    const rows = state.yards.filter((y) => (!parkId || y.parkId === parkId) && within(y.price, minPrice, maxPrice)
      && within(y.contain, minContain, maxContain) && (!types.length || types.includes(String(y.useFor))));
    if (dataOrder) rows.sort((a, b) => (dataOrder === 'desc' ? b.price - a.price : a.price - b.price));
    return ok({                                                                          // bean/FieldListResp
      data: pageOf(rows, pageIndex, pageSize).map((y) => Object.assign(pick(y, YARD_FIELDS), {
        photos: absUrl(ctx, y.photos), area: String(y.area), contain: String(y.contain), price: String(y.price),
      })),
    });
  },

  // (test only, not called by the app) Approves a submitted report, as the park's operator would: the one way a
  // report reaches status "3". POST, no session needed.
  '/test/business/:businessDataId/approve': (ctx) => {
    if (ctx.method !== 'POST') return fail(CODE_FAIL, '请使用 POST');
    const r = findReport(ctx.params.businessDataId);
    if (!r) return fail(CODE_FAIL, '营业数据不存在');
    if (r.businessStatus !== '1') return fail(CODE_FAIL, '只能审核已提交的营业数据');
    Object.assign(r, { businessStatus: '3', modifyTime: fmtTime(new Date()) });
    return ok(reportRow(r), '审核通过');
  },
};

// Non-JSON resources: path -> [content type, body]
const staticFiles = {
  '/static/ad.png': ['image/png', AD_PNG],
  [state.version.url]: ['application/vnd.android.package-archive', APK_STUB],   // [Mine] checkVersion's download
};
// [Home] the H5 pages that menu entries and services point at (appH5Url under /static/h5/).
[...state.menus, ...state.services].filter((m) => /^\/static\/h5\//.test(m.appH5Url || '') && !staticFiles[m.appH5Url])
  .forEach((m) => { staticFiles[m.appH5Url] = ['text/html;charset=UTF-8', h5Page(m)]; });
// [Merchant] the seed pictures of shops and goods (under /static/shop/).
[...state.shops.flatMap((s) => [s.shopLogo, s.businessLicense, s.qualificationsLicense, ...s.images.map((i) => i.imgUrl)]),
  ...state.shopGoods.map((g) => g.picture)].filter((p) => /^\/static\/shop\//.test(p || ''))
  .forEach((p) => { staticFiles[p] = ['image/png', AD_PNG]; });
// [Operations] the venue pictures (under /static/yard/).
state.yards.map((y) => y.photos).filter((p) => /^\/static\/yard\//.test(p || ''))
  .forEach((p) => { staticFiles[p] = ['image/png', AD_PNG]; });

// ---- Request parsing ------------------------------------------------------------------------

/** Tokens from every Cookie header (AddCookiesInterceptor sends one header per stored cookie). */
function cookieTokens(req) {
  const tokens = [];
  for (let i = 0; i < req.rawHeaders.length; i += 2) {
    if (req.rawHeaders[i].toLowerCase() !== 'cookie') continue;
    for (const part of req.rawHeaders[i + 1].split(';')) {
      const eq = part.indexOf('=');
      if (eq > 0 && part.slice(0, eq).trim() === 'token') tokens.push(part.slice(eq + 1).trim());
    }
  }
  return tokens;
}

/** Multipart parts: text parts as { name: text }, file parts into files { name: {filename, type, data} }. */
function parseMultipart(buf, boundary, files) {
  const fields = {};
  const sep = Buffer.from('--' + boundary);
  let pos = buf.indexOf(sep);
  while (pos >= 0) {
    const next = buf.indexOf(sep, pos + sep.length);
    if (next < 0) break;
    const part = buf.subarray(pos + sep.length + 2, next - 2); // skip CRLF after boundary, before next
    const headEnd = part.indexOf('\r\n\r\n');
    if (headEnd >= 0) {
      const head = part.subarray(0, headEnd).toString('utf8');
      const data = part.subarray(headEnd + 4);
      const name = (/name="([^"]*)"/.exec(head) || [])[1];
      const filename = (/filename="([^"]*)"/.exec(head) || [])[1];
      const type = (/content-type:\s*([^\r\n]+)/i.exec(head) || [])[1] || '';
      if (filename !== undefined) files[name] = { filename, type, data };
      else if (name !== undefined) fields[name] = data.toString('utf8');
    }
    pos = next;
  }
  return fields;
}

/** Body by content type: JSON (@Body), form (@FormUrlEncoded), multipart (@Multipart: files go to ctx.files). */
function parseBody(req, buf, ctx) {
  const type = req.headers['content-type'] || '';
  if (!buf.length) return {};
  if (type.includes('application/json')) return JSON.parse(buf.toString('utf8'));
  if (type.includes('application/x-www-form-urlencoded')) {
    // A repeated field (Retrofit's @Field with an array: goodsIds=a&goodsIds=b) becomes an array of its values.
    const fields = {};
    for (const [k, v] of new URLSearchParams(buf.toString('utf8'))) fields[k] = k in fields ? [].concat(fields[k], v) : v;
    return fields;
  }
  const boundary = /boundary=(?:"([^"]+)"|([^;]+))/.exec(type);
  if (type.includes('multipart/form-data') && boundary) return parseMultipart(buf, boundary[1] || boundary[2], ctx.files);
  return {};
}

// ---- Server ---------------------------------------------------------------------------------

/** The handler of a path: its key in routes, or a key with ":name" segments whose values go to ctx.params. */
function findRoute(pathname, ctx) {
  if (routes[pathname]) return routes[pathname];
  const parts = pathname.split('/');
  for (const key of Object.keys(routes).filter((k) => k.includes('/:'))) {
    const keyParts = key.split('/');
    if (keyParts.length !== parts.length) continue;
    const params = {};
    const match = keyParts.every((k, i) => {
      if (!k.startsWith(':')) return k === parts[i];
      try { params[k.slice(1)] = decodeURIComponent(parts[i]); } catch (e) { return false; }
      return params[k.slice(1)] !== '';
    });
    if (match) {
      ctx.params = params;
      return routes[key];
    }
  }
  return null;
}

function send(res, status, headers, body) {
  res.writeHead(status, Object.assign({ 'Content-Length': body.length }, headers));
  res.end(body);
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const file = staticFiles[url.pathname];
    if (file) return send(res, 200, { 'Content-Type': file[0] }, file[1]);

    const ctx = {
      method: req.method, query: Object.fromEntries(url.searchParams), host: req.headers.host, setCookie: null, files: {}, params: {},
    };
    ctx.token = cookieTokens(req).find((t) => sessions.has(t)) || null;
    ctx.account = ctx.token ? findAccount(sessions.get(ctx.token)) || null : null;

    let status = 200;
    let result;
    const handler = findRoute(url.pathname, ctx);
    try {
      ctx.body = parseBody(req, Buffer.concat(chunks), ctx);
      result = handler ? handler(ctx) : ((status = 404), fail(404, '接口不存在: ' + url.pathname));
    } catch (e) {
      status = e instanceof SyntaxError ? 400 : 500;
      result = fail(status, status === 400 ? '请求格式错误' : '服务器异常');
      if (status === 500) console.error(e);
    }
    const headers = { 'Content-Type': 'application/json;charset=UTF-8' };
    if (ctx.setCookie) headers['Set-Cookie'] = ctx.setCookie;
    console.log(`${req.method} ${url.pathname} -> ${result.code}`);
    send(res, status, headers, Buffer.from(JSON.stringify(result), 'utf8'));
  });
});

const port = Number(process.argv[2]) || 8080;
server.listen(port, '127.0.0.1', () => console.log(`Backend stand-in on http://127.0.0.1:${port}/`));
