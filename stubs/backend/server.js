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

// ---- Routes (path -> handler(ctx) returning an envelope) --------------------------------------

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
};

// Non-JSON resources: path -> [content type, body]
const staticFiles = {
  '/static/ad.png': ['image/png', AD_PNG],
};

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
    return Object.fromEntries(new URLSearchParams(buf.toString('utf8')));
  }
  const boundary = /boundary=(?:"([^"]+)"|([^;]+))/.exec(type);
  if (type.includes('multipart/form-data') && boundary) return parseMultipart(buf, boundary[1] || boundary[2], ctx.files);
  return {};
}

// ---- Server ---------------------------------------------------------------------------------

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

    const ctx = { query: Object.fromEntries(url.searchParams), host: req.headers.host, setCookie: null, files: {} };
    ctx.token = cookieTokens(req).find((t) => sessions.has(t)) || null;
    ctx.account = ctx.token ? findAccount(sessions.get(ctx.token)) || null : null;

    let status = 200;
    let result;
    const handler = routes[url.pathname];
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
